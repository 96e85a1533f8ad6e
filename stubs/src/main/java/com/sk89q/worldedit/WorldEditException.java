// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit;

public abstract class WorldEditException extends Exception {
    protected WorldEditException() {}
    protected WorldEditException(String message) { super(message); }
}
