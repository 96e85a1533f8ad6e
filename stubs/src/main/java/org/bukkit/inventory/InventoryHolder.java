// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
