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
        if (selection == null || !selectionWorld.equals(world)) throw new IncompleteRegionException();
        return selection;
    }

    /** Stand-in: sets the selection (the console line "select" does this). */
    public void setSelection(World world, Region region) {
        this.selectionWorld = world;
        this.selection = region;
    }
}
