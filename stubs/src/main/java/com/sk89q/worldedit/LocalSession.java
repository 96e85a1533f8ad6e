// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit;

import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.World;

/** A player's WorldEdit session: here only the region selection. */
public class LocalSession {
    private World selectionWorld;
    private Region selection;

    /** The world of the selection, null when nothing is selected. */
    public World getSelectionWorld() { return selectionWorld; }

    public Region getSelection(World world) throws IncompleteRegionException {
        if (world == null || selection == null || !world.equals(selectionWorld)) throw new IncompleteRegionException();
        return selection;
    }

    public boolean isSelectionDefined(World world) { return selection != null && world != null && world.equals(selectionWorld); }

    /** Stand-in: sets the selection (the console line "select" does this); null clears it. */
    public void setSelection(World world, Region region) {
        this.selectionWorld = region == null ? null : world;
        this.selection = region;
    }
}
