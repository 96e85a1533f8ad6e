// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The region managers, one per world (by world name), created on first use. */
public class RegionContainer {
    private final Map<String, RegionManager> managers = new LinkedHashMap<>();

    public synchronized RegionManager get(World world) {
        if (world == null) return null;
        return managers.computeIfAbsent(world.getName(), k -> new RegionManager());
    }

    public synchronized List<RegionManager> getLoaded() { return new ArrayList<>(managers.values()); }

    /** Drops every loaded manager (their regions with them). */
    public synchronized void unload() { managers.clear(); }
}
