// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.usedapi;

import java.util.*;

import org.bukkit.*;

public final class AllWorldManager {

    public static Optional<World> getWorld(String name) {
        return name == null ? Optional.empty() : Optional.ofNullable(Bukkit.getWorld(name));
    }

    public static List<String> getWorlds() {
        List<String> names = new ArrayList<>();
        for (World world : Bukkit.getWorlds()) names.add(world.getName());
        return names;
    }
}
