// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The regions of one world by id (ids compare without case). */
public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public void addRegion(ProtectedRegion region) { regions.put(region.getId(), region); }
    public ProtectedRegion getRegion(String id) { return id == null ? null : regions.get(id.toLowerCase(Locale.ROOT)); }
    public boolean hasRegion(String id) { return getRegion(id) != null; }
    public ProtectedRegion removeRegion(String id) { return id == null ? null : regions.remove(id.toLowerCase(Locale.ROOT)); }
    public Map<String, ProtectedRegion> getRegions() { return Collections.unmodifiableMap(regions); }
    public int size() { return regions.size(); }
}
