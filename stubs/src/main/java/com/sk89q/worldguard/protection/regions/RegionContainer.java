// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;
import java.util.HashMap;
import java.util.Map;

/** The region managers, one per world (by world name), created on first use. */
public class RegionContainer {
    private final Map<String, RegionManager> managers = new HashMap<>();

    /**
     * A new empty manager for any world here, so this never gives null, unlike WorldGuard, which
     * gives null where regions are off for the world.
     */
    public RegionManager get(World world) { return managers.computeIfAbsent(world.getName(), k -> new RegionManager()); }

    /** Drops every manager with its regions (a new stand-in server does this). */
    public void unload() { managers.clear(); }
}
