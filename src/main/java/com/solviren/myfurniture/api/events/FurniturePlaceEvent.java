/*
 * Bukkit event that Furniture.place calls only after the new piece is saved and added to
 * FurniturePlacedManager, so a listener already finds the piece there.
 */
package com.solviren.myfurniture.api.events;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fired when a furniture is placed; the player is null when no player placed it.
 */
public class FurniturePlaceEvent extends Event {

    /**
     * Static because Bukkit looks up the handler list per event class through getHandlerList;
     * getHandlers returns the same list.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    /**
     * Null when there was no placer, or when the placer was an entity other than a player.
     */
    private final Player player;
    private final FurniturePlaced furniturePlaced;

    public FurniturePlaceEvent(@Nullable Player player, @NotNull FurniturePlaced furniturePlaced) {
        this.player = player;
        this.furniturePlaced = furniturePlaced;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    @NotNull
    public FurniturePlaced getFurniturePlaced() {
        return furniturePlaced;
    }

    @NotNull
    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
