// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.inventory;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;

/**
 * What a player has open: the top inventory and the player's own below it. Raw slots number the
 * top inventory first, then the player's storage (9-35) and hotbar (0-8).
 */
public class InventoryView {
    public static final int OUTSIDE = -999;

    private final Inventory top, bottom;
    private final HumanEntity player;
    private final String title;

    public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
        String t = top.title;
        if (t == null && top.getHolder() instanceof Entity e) t = e.customName() != null ? Server.plainText(e.customName()) : "Minecart with Chest";
        this.title = t != null ? t : top.getType().getDefaultTitle();
    }

    public Inventory getTopInventory() { return top; }
    public HumanEntity getPlayer() { return player; }
    public String getTitle() { return title; }
    public int countSlots() { return top.getSize() + 36; }

    public Inventory getInventory(int rawSlot) {
        // Out-of-range slots give null here; Bukkit throws except for OUTSIDE and -1.
        if (rawSlot < 0 || rawSlot >= countSlots()) return null;
        return rawSlot < top.getSize() ? top : bottom;
    }

    public int convertSlot(int rawSlot) {
        if (rawSlot < top.getSize()) return rawSlot;
        int slot = rawSlot - top.getSize();
        return slot < 27 ? slot + 9 : slot - 27;
    }

    public ItemStack getItem(int rawSlot) {
        Inventory inv = getInventory(rawSlot);
        return inv == null ? null : inv.getItem(convertSlot(rawSlot));
    }
}
