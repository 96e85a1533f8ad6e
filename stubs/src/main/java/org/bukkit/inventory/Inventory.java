// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

/** Slots of items. The real API has an interface; the stand-in is a class. */
public class Inventory implements Iterable<ItemStack> {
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
    public int getMaxStackSize() { return 64; }

    /** The item in a slot, or null when the slot is empty. */
    public ItemStack getItem(int index) {
        ItemStack item = contents[index];
        return item == null || item.getType().isAir() ? null : item;
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item == null || item.getType().isAir() ? null : item.clone();
    }

    public ItemStack[] getContents() {
        ItemStack[] copy = new ItemStack[contents.length];
        for (int i = 0; i < contents.length; i++) copy[i] = getItem(i);
        return copy;
    }

    public ItemStack[] getStorageContents() { return getContents(); }

    public void setContents(ItemStack[] items) {
        if (items.length > contents.length) throw new IllegalArgumentException("Invalid inventory size (" + items.length + "); expected " + contents.length + " or less");
        for (int i = 0; i < contents.length; i++) setItem(i, i < items.length ? items[i] : null);
    }

    public void clear() { java.util.Arrays.fill(contents, null); }
    public void clear(int index) { contents[index] = null; }

    public int firstEmpty() {
        for (int i = 0; i < contents.length; i++) if (getItem(i) == null) return i;
        return -1;
    }

    public boolean isEmpty() {
        for (ItemStack i : contents) if (i != null && !i.getType().isAir()) return false;
        return true;
    }

    public boolean contains(Material material) {
        for (int i = 0; i < contents.length; i++) if (getItem(i) != null && contents[i].getType() == material) return true;
        return false;
    }

    /** Stacks onto similar items first, then empty slots; returns what did not fit by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i].clone();
            int left = item.getAmount();
            int max = Math.min(getMaxStackSize(), item.getType().getMaxStackSize());
            for (int s = 0; s < contents.length && left > 0; s++) {
                ItemStack there = getItem(s);
                if (there != null && there.isSimilar(item) && there.getAmount() < max) {
                    int move = Math.min(left, max - there.getAmount());
                    there.setAmount(there.getAmount() + move);
                    left -= move;
                }
            }
            for (int s = 0; s < contents.length && left > 0; s++) {
                if (getItem(s) == null) {
                    int move = Math.min(left, max);
                    ItemStack placed = item.clone();
                    placed.setAmount(move);
                    contents[s] = placed;
                    left -= move;
                }
            }
            if (left > 0) { item.setAmount(left); leftover.put(i, item); }
        }
        return leftover;
    }

    /** The online players who have this inventory open. */
    public List<HumanEntity> getViewers() {
        List<HumanEntity> viewers = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) if (p.hasInventoryOpen() && p.getOpenInventory().getTopInventory() == this) viewers.add(p);
        return viewers;
    }

    @Override
    public java.util.Iterator<ItemStack> iterator() { return java.util.Arrays.asList(getContents()).iterator(); }
}
