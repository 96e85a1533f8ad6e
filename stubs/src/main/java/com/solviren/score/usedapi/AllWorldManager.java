// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.usedapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.World;

/** The server's worlds, by name. */
public final class AllWorldManager {

    private AllWorldManager() {
    }

    public static Optional<World> getWorld(String name) {
        if (name == null) return Optional.empty();
        return Optional.ofNullable(Bukkit.getWorld(name));
    }

    public static List<String> getWorlds() {
        List<String> names = new ArrayList<>();
        for (World world : Bukkit.getWorlds()) names.add(world.getName());
        return names;
    }
}
