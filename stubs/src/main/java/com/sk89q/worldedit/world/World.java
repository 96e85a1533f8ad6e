// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.world;

public interface World {
    String getName();
}
