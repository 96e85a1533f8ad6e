// Stand-in for PlaceholderAPI used to run the plug-in here.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPIPlugin;
import me.clip.placeholderapi.PlaceholderHook;

/** Answers the placeholders %identifier_params% once registered. */
public abstract class PlaceholderExpansion extends PlaceholderHook {
    public abstract String getIdentifier();
    public abstract String getAuthor();
    public abstract String getVersion();

    public String getName() { return getIdentifier(); }
    public String getRequiredPlugin() { return null; }
    public boolean persist() { return false; }
    public boolean canRegister() { return getRequiredPlugin() == null || org.bukkit.Bukkit.getPluginManager().getPlugin(getRequiredPlugin()) != null; }

    /** Registers by identifier (replacing one with the same identifier); false when it cannot. */
    public boolean register() {
        PlaceholderAPIPlugin papi = PlaceholderAPIPlugin.getInstance();
        if (papi == null || !papi.isEnabled() || getIdentifier() == null || !canRegister()) return false;
        return papi.getLocalExpansionManager().register(this);
    }

    public boolean unregister() {
        PlaceholderAPIPlugin papi = PlaceholderAPIPlugin.getInstance();
        return papi != null && papi.getLocalExpansionManager().unregister(this);
    }

    public boolean isRegistered() {
        PlaceholderAPIPlugin papi = PlaceholderAPIPlugin.getInstance();
        return papi != null && papi.getLocalExpansionManager().findExpansionByIdentifier(getIdentifier()).orElse(null) == this;
    }
}
