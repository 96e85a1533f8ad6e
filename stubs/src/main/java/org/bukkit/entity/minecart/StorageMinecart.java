// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity.minecart;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** A minecart with a chest: a 27-slot inventory held by the entity (titled by its custom name). */
public class StorageMinecart extends Entity implements InventoryHolder {
    private final Inventory inventory = new Inventory(this, InventoryType.CHEST, 27, null);

    public StorageMinecart(Location location) { super(EntityType.CHEST_MINECART, location); }

    @Override public Inventory getInventory() { return inventory; }
}
