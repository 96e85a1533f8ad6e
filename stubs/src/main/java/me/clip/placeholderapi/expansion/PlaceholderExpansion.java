// Stand-in for PlaceholderAPI used to run the plug-in here.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.Plugin;

/** Answers the placeholders %identifier_params% once registered. */
public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();
    public abstract String getAuthor();
    public abstract String getVersion();

    public boolean persist() { return false; }

    /** The value for the params, or null to leave the placeholder as it is. */
    public String onRequest(OfflinePlayer player, String params) { return null; }

    /** Registers by identifier (replacing one with the same identifier); false while PlaceholderAPI is not enabled. */
    public boolean register() {
        Plugin papi = Bukkit.getPluginManager().getPlugin("PlaceholderAPI");
        return papi != null && papi.isEnabled() && PlaceholderAPI.register(this);
    }
}
