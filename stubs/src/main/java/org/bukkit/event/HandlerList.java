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

    public HandlerList() {
        synchronized (ALL_LISTS) { ALL_LISTS.add(this); }
    }

    public synchronized void register(RegisteredListener listener) { handlers.add(listener); }
    public synchronized void unregister(RegisteredListener listener) { handlers.remove(listener); }
    public synchronized void unregister(Plugin plugin) { handlers.removeIf(r -> r.getPlugin() == plugin); }
    public synchronized void unregister(Listener listener) { handlers.removeIf(r -> r.getListener() == listener); }

    /** In priority order, registration order within a priority. */
    public synchronized RegisteredListener[] getRegisteredListeners() {
        List<RegisteredListener> sorted = new ArrayList<>(handlers);
        sorted.sort(Comparator.comparingInt(r -> r.getPriority().getSlot()));
        return sorted.toArray(new RegisteredListener[0]);
    }

    public static void unregisterAll() {
        synchronized (ALL_LISTS) { for (HandlerList h : ALL_LISTS) synchronized (h) { h.handlers.clear(); } }
    }

    public static void unregisterAll(Plugin plugin) {
        synchronized (ALL_LISTS) { for (HandlerList h : ALL_LISTS) h.unregister(plugin); }
    }

    public static void unregisterAll(Listener listener) {
        synchronized (ALL_LISTS) { for (HandlerList h : ALL_LISTS) h.unregister(listener); }
    }

    public static List<HandlerList> getHandlerLists() {
        synchronized (ALL_LISTS) { return new ArrayList<>(ALL_LISTS); }
    }
}
