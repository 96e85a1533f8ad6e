// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.util.Vector;

/** A right click at a point of an entity, relative to its location (no PlayerInteractEntityEvent layer here). */
public class PlayerInteractAtEntityEvent extends PlayerEvent implements Cancellable {
    private static final HandlerList HANDLER_LIST = new HandlerList();

    public static HandlerList getHandlerList() { return HANDLER_LIST; }
    @Override public HandlerList getHandlers() { return HANDLER_LIST; }
    private boolean cancelled;

    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { this.cancelled = cancel; }
    private final Entity clickedEntity;
    private final Vector position;

    public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity, Vector position) {
        super(who);
        this.clickedEntity = clickedEntity;
        this.position = position;
    }

    public Entity getRightClicked() { return clickedEntity; }
    public Vector getClickedPosition() { return position.clone(); }
}
