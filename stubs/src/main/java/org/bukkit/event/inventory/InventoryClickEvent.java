// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A click on a raw slot of the clicker's open view (the stand-in skips InventoryInteractEvent). */
public class InventoryClickEvent extends Event implements Cancellable {
    private static final HandlerList HANDLER_LIST = new HandlerList();

    public static HandlerList getHandlerList() { return HANDLER_LIST; }
    @Override public HandlerList getHandlers() { return HANDLER_LIST; }
    private final InventoryView view;
    private final int rawSlot;
    private final ClickType click;
    private boolean cancelled;

    /**
     * Takes no slot type or inventory action, unlike Bukkit's constructor, so getSlotType and
     * getAction do not exist here.
     */
    public InventoryClickEvent(InventoryView view, int slot, ClickType click) {
        this.view = view;
        this.rawSlot = slot;
        this.click = click;
    }

    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { this.cancelled = cancel; }
    public Inventory getInventory() { return view.getTopInventory(); }
    public HumanEntity getWhoClicked() { return view.getPlayer(); }
    public Inventory getClickedInventory() { return view.getInventory(rawSlot); }
    public int getSlot() { return rawSlot == InventoryView.OUTSIDE ? rawSlot : view.convertSlot(rawSlot); }
    public ClickType getClick() { return click; }
}
