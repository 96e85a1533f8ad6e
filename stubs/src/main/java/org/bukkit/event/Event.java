// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event;

public abstract class Event {
    private final boolean async;
    private String name;

    public Event() { this(false); }
    public Event(boolean isAsync) { this.async = isAsync; }

    public String getEventName() { return name == null ? name = getClass().getSimpleName() : name; }
    public abstract HandlerList getHandlers();
    public final boolean isAsynchronous() { return async; }

    /** Bukkit's fine-grained "what to allow" answer. */
    public enum Result { DENY, DEFAULT, ALLOW }
}
