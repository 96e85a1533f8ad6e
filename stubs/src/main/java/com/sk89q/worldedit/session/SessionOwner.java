// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.session;

import java.util.UUID;

public interface SessionOwner {
    UUID getUniqueId();
}
