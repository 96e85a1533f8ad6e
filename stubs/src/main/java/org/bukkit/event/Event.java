// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() { return getClass().getSimpleName(); }
    public abstract HandlerList getHandlers();
}
