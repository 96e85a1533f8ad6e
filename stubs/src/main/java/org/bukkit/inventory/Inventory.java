// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.event.inventory.InventoryType;

/** Slots of items. The real API has an interface; the stand-in is a class. */
public class Inventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    private final ItemStack[] contents;
    final String title;

    /** Stand-in constructor (Bukkit.createInventory makes these); title null = the default title. */
    public Inventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public InventoryType getType() { return type; }
    public int getSize() { return contents.length; }
    public InventoryHolder getHolder() { return holder; }

    /** The item in a slot, or null when the slot is empty. */
    public ItemStack getItem(int index) { return contents[index]; }

    public void setItem(int index, ItemStack item) { contents[index] = item == null || item.getType().isAir() ? null : item.clone(); }

    public void clear() { Arrays.fill(contents, null); }
}
