// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit;

public class IncompleteRegionException extends WorldEditException {
    public IncompleteRegionException() { super("Make a region selection first."); }
}
