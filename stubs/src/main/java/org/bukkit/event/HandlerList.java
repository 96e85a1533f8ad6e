// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/** The handlers registered for one event class (each event class has a static one). */
public class HandlerList {
    private static final List<HandlerList> ALL_LISTS = new ArrayList<>();
    private final List<RegisteredListener> handlers = new ArrayList<>();

    public HandlerList() { ALL_LISTS.add(this); }

    /**
     * Registering the same listener twice adds it twice here, whereas Bukkit throws.
     */
    public void register(RegisteredListener listener) { handlers.add(listener); }

    /** In priority order, registration order within a priority. */
    public RegisteredListener[] getRegisteredListeners() {
        List<RegisteredListener> sorted = new ArrayList<>(handlers);
        sorted.sort(Comparator.comparing(RegisteredListener::getPriority));
        return sorted.toArray(new RegisteredListener[0]);
    }

    public static void unregisterAll() { for (HandlerList h : ALL_LISTS) h.handlers.clear(); }

    public static void unregisterAll(Plugin plugin) { for (HandlerList h : ALL_LISTS) h.handlers.removeIf(r -> r.getPlugin() == plugin); }

    public static void unregisterAll(Listener listener) { for (HandlerList h : ALL_LISTS) h.handlers.removeIf(r -> r.getListener() == listener); }
}
