// Stand-in for PlaceholderAPI used to run the plug-in here.
package me.clip.placeholderapi.expansion.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.Bukkit;

/** The registered expansions by lower-case identifier. */
public final class LocalExpansionManager {
    private final Map<String, PlaceholderExpansion> expansions = new LinkedHashMap<>();

    public synchronized boolean register(PlaceholderExpansion expansion) {
        String id = expansion.getIdentifier().toLowerCase(Locale.ROOT);
        expansions.put(id, expansion);
        Bukkit.getLogger().info("[PlaceholderAPI] Successfully registered internal expansion: " + id + " [" + expansion.getVersion() + "]");
        return true;
    }

    public synchronized boolean unregister(PlaceholderExpansion expansion) {
        return expansions.remove(expansion.getIdentifier().toLowerCase(Locale.ROOT), expansion);
    }

    public synchronized Optional<PlaceholderExpansion> findExpansionByIdentifier(String identifier) {
        return Optional.ofNullable(expansions.get(identifier.toLowerCase(Locale.ROOT)));
    }

    public synchronized Set<String> getIdentifiers() { return Set.copyOf(expansions.keySet()); }
    public synchronized Collection<PlaceholderExpansion> getExpansions() { return new ArrayList<>(expansions.values()); }
    public synchronized int getExpansionsCount() { return expansions.size(); }

    /** Drops every expansion (the plug-in does this when it is disabled). */
    public synchronized void unregisterAll() { expansions.clear(); }
}
