// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event.inventory;

import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a raw slot of the clicker's open view. */
public class InventoryClickEvent extends InventoryInteractEvent {
    private static final HandlerList HANDLER_LIST = new HandlerList();

    public static HandlerList getHandlerList() { return HANDLER_LIST; }
    @Override public HandlerList getHandlers() { return HANDLER_LIST; }
    private final ClickType click;
    private final InventoryAction action;
    private final InventoryType.SlotType slotType;
    private final int whichSlot, rawSlot;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action) {
        super(view);
        this.slotType = type;
        this.rawSlot = slot;
        this.whichSlot = slot == InventoryView.OUTSIDE ? slot : view.convertSlot(slot);
        this.click = click;
        this.action = action;
    }

    public Inventory getClickedInventory() { return getView().getInventory(rawSlot); }
    public InventoryType.SlotType getSlotType() { return slotType; }
    public int getSlot() { return whichSlot; }
    public int getRawSlot() { return rawSlot; }
    public ItemStack getCurrentItem() { return slotType == InventoryType.SlotType.OUTSIDE ? null : getView().getItem(rawSlot); }
    public void setCurrentItem(ItemStack stack) { if (slotType != InventoryType.SlotType.OUTSIDE) getView().setItem(rawSlot, stack); }
    public ClickType getClick() { return click; }
    public InventoryAction getAction() { return action; }
    public boolean isLeftClick() { return click.isLeftClick(); }
    public boolean isRightClick() { return click.isRightClick(); }
    public boolean isShiftClick() { return click.isShiftClick(); }
}
