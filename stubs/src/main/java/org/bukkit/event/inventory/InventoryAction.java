// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event.inventory;

public enum InventoryAction { NOTHING, PICKUP_ALL, PICKUP_HALF, MOVE_TO_OTHER_INVENTORY }
