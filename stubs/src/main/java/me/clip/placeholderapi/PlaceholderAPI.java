// Stand-in for PlaceholderAPI used to run the plug-in here.
package me.clip.placeholderapi;

import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]*)%");

    private PlaceholderAPI() {}

    /**
     * Replaces each %identifier_params% with what the registered expansion answers; unknown
     * identifiers and null answers leave the placeholder as it was.
     */
    public static String setPlaceholders(OfflinePlayer player, String text) {
        if (text == null) return null;
        PlaceholderAPIPlugin papi = PlaceholderAPIPlugin.getInstance();
        if (papi == null || !papi.isEnabled()) return text;
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Optional<PlaceholderExpansion> expansion = papi.getLocalExpansionManager().findExpansionByIdentifier(m.group(1));
            String value = expansion.map(e -> e.onRequest(player, m.group(2))).orElse(null);
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public static String setPlaceholders(Player player, String text) { return setPlaceholders((OfflinePlayer) player, text); }

    public static java.util.List<String> setPlaceholders(OfflinePlayer player, java.util.List<String> text) {
        return text == null ? null : text.stream().map(s -> setPlaceholders(player, s)).collect(java.util.stream.Collectors.toList());
    }

    public static boolean containsPlaceholders(String text) { return text != null && PLACEHOLDER.matcher(text).find(); }

    public static boolean isRegistered(String identifier) {
        PlaceholderAPIPlugin papi = PlaceholderAPIPlugin.getInstance();
        return papi != null && papi.getLocalExpansionManager().findExpansionByIdentifier(identifier).isPresent();
    }

    public static Set<String> getRegisteredIdentifiers() {
        PlaceholderAPIPlugin papi = PlaceholderAPIPlugin.getInstance();
        return papi == null ? Set.of() : papi.getLocalExpansionManager().getIdentifiers();
    }
}
