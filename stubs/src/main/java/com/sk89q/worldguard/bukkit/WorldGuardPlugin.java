// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/** The WorldGuard plug-in as the server lists it (present so plug-ins can find it by name). */
public class WorldGuardPlugin extends JavaPlugin {
    public static WorldGuardPlugin inst() { return JavaPlugin.getPlugin(WorldGuardPlugin.class); }
}
