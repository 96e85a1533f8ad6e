// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The regions of one world by id (ids compare without case). */
public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new HashMap<>();

    public void addRegion(ProtectedRegion region) { regions.put(region.getId(), region); }
    public ProtectedRegion getRegion(String id) { return regions.get(id.toLowerCase(Locale.ROOT)); }
}
