// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Inventory crafting = new Inventory(null, InventoryType.CRAFTING, InventoryType.CRAFTING.getDefaultSize(), InventoryType.CRAFTING.getDefaultTitle());
    private InventoryView openView;

    protected HumanEntity(EntityType type, Location location, java.util.UUID uuid) { super(type, location, uuid); }

    @Override public PlayerInventory getInventory() { return inventory; }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(inventory, this.inventory, this);
        return openView;
    }

    public void closeInventory() { openView = null; }

    /** The open inventory's view; the player's own (crafting) view when none is open. */
    public InventoryView getOpenInventory() {
        return openView != null ? openView : new InventoryView(crafting, inventory, this);
    }

    /** Stand-in: whether an inventory other than the player's own is open. */
    public boolean hasInventoryOpen() { return openView != null; }
}
