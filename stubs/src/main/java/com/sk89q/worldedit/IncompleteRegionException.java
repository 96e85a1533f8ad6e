// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit;

/** No selection in that world (the stand-in skips WorldEditException). */
public class IncompleteRegionException extends Exception {
    public IncompleteRegionException() { super("Make a region selection first."); }
}
