// Stand-in for PlaceholderAPI used to run the plug-in here.
package me.clip.placeholderapi;

import me.clip.placeholderapi.expansion.manager.LocalExpansionManager;
import org.bukkit.plugin.java.JavaPlugin;

/** The PlaceholderAPI plug-in; the newest one created is the instance. */
public class PlaceholderAPIPlugin extends JavaPlugin {
    private static PlaceholderAPIPlugin instance;
    private final LocalExpansionManager localExpansionManager = new LocalExpansionManager();

    public PlaceholderAPIPlugin() { instance = this; }

    public static PlaceholderAPIPlugin getInstance() { return instance; }
    public LocalExpansionManager getLocalExpansionManager() { return localExpansionManager; }

    /** As the real plug-in does, its expansions go when it is disabled. */
    @Override public void onDisable() { localExpansionManager.unregisterAll(); }
}
