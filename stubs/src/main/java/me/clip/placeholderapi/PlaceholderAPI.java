// Stand-in for PlaceholderAPI used to run the plug-in here.
package me.clip.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/** The registered expansions (the stand-in keeps them here) and placeholder replacement. */
public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]*)%");
    private static final Map<String, PlaceholderExpansion> EXPANSIONS = new LinkedHashMap<>();

    private PlaceholderAPI() {}

    /**
     * Replaces each %identifier_params% with what the registered expansion answers; unknown
     * identifiers and null answers leave the placeholder as it was.
     */
    public static String setPlaceholders(OfflinePlayer player, String text) {
        if (text == null) return null;
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            PlaceholderExpansion expansion = EXPANSIONS.get(m.group(1).toLowerCase(Locale.ROOT));
            String value = expansion == null ? null : expansion.onRequest(player, m.group(2));
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Stand-in: registers (or replaces) an expansion by its identifier. */
    public static boolean register(PlaceholderExpansion expansion) {
        String id = expansion.getIdentifier().toLowerCase(Locale.ROOT);
        EXPANSIONS.put(id, expansion);
        Bukkit.getLogger().info("[PlaceholderAPI] Successfully registered internal expansion: " + id + " [" + expansion.getVersion() + "]");
        return true;
    }

    /** Stand-in: drops every expansion (the PlaceholderAPI plug-in does this when disabled). */
    public static void unregisterAll() { EXPANSIONS.clear(); }
}
