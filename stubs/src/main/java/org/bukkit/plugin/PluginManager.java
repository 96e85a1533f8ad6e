// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** The server's plug-ins and event dispatch. The real API has an interface. */
public class PluginManager {
    private final Server server;
    private final List<Plugin> plugins = new ArrayList<>();

    public PluginManager(Server server) { this.server = server; }

    /** Stand-in: adds a plug-in (the server loads them). */
    public void addPlugin(Plugin plugin) { plugins.add(plugin); }

    public Plugin getPlugin(String name) {
        for (Plugin p : plugins) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        server.getLogger().info("[" + plugin.getName() + "] Enabling " + plugin.getDescription().getFullName());
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable ex) {
            server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName(), ex);
            disablePlugin(plugin);
        }
    }

    /** onDisable, then the plug-in's tasks are cancelled and its listeners unregistered. */
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            server.getLogger().info("[" + plugin.getName() + "] Disabling " + plugin.getDescription().getFullName());
            try {
                ((JavaPlugin) plugin).setEnabled(false);
            } catch (Throwable ex) {
                server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), ex);
            }
        }
        server.getScheduler().cancelTasks(plugin);
        HandlerList.unregisterAll(plugin);
    }

    /** Disables the plug-ins, last loaded first. */
    public void disablePlugins() {
        for (int i = plugins.size() - 1; i >= 0; i--) disablePlugin(plugins.get(i));
    }

    /** Registers every @EventHandler method (one Event parameter) of the listener, in name order. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Bukkit throws an IllegalPluginAccessException here when the plug-in is disabled; this
        // stub registers the listener anyway.
        List<Method> methods = new ArrayList<>(List.of(listener.getClass().getDeclaredMethods()));
        for (Method m : listener.getClass().getMethods()) if (!methods.contains(m)) methods.add(m);
        methods.sort(Comparator.comparing(Method::getName));
        for (Method method : methods) {
            EventHandler eh = method.getAnnotation(EventHandler.class);
            // A wrong parameter count is skipped silently here, whereas Bukkit logs it as an
            // invalid EventHandler signature.
            if (eh == null || method.isBridge() || method.getParameterCount() != 1) continue;
            try {
                method.setAccessible(true);
                Method handlers = method.getParameterTypes()[0].getMethod("getHandlerList");
                handlers.setAccessible(true);
                ((HandlerList) handlers.invoke(null)).register(new RegisteredListener(listener, method, eh.priority(), plugin, eh.ignoreCancelled()));
            } catch (ReflectiveOperationException | RuntimeException ex) {
                server.getLogger().log(Level.SEVERE, "Could not register " + method + " of " + plugin.getName(), ex);
            }
        }
    }

    /** Calls the handlers of the event's own handler list, in priority order. */
    public void callEvent(Event event) {
        // No thread check: Bukkit throws IllegalStateException for an asynchronous event called on
        // the main thread or a synchronous one called off it.
        for (RegisteredListener registration : event.getHandlers().getRegisteredListeners()) {
            if (!registration.getPlugin().isEnabled()) continue;
            try {
                registration.callEvent(event);
            } catch (Throwable ex) {
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + registration.getPlugin().getDescription().getFullName(), ex);
            }
        }
    }
}
