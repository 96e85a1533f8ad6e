// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.menu;

import com.solviren.score.utils.strings.StringConverter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** An inventory menu that holds its own inventory; the buttons are named items. */
public class GUI implements InventoryHolder {

    /** The editors' button labels, compared on their colourless names. */
    public static final String BACK = "&c&lBack";
    public static final String SAVE = "&a&lSave";
    public static final String RESET = "&6&lReset";
    public static final String CHANGE_LANGUAGE = "&e&lChange language";
    public static final String CLICK_HERE_TO_CHANGE = "&a&oClick here to change";
    public static final String SHIFT_CLICK_TO_REMOVE = "&c&oShift click to remove";
    /** Prefix of a feature button's name: without colours the name is the feature's editor name. */
    public static final String TITLE_COLOR = "&e&l";

    public static final Material RED = Material.RED_STAINED_GLASS_PANE;
    public static final Material GREEN = Material.GREEN_STAINED_GLASS_PANE;
    public static final Material ORANGE = Material.ORANGE_STAINED_GLASS_PANE;
    public static final Material YELLOW = Material.YELLOW_STAINED_GLASS_PANE;

    private Inventory inv;

    public GUI(String title, int size) {
        createInventory(title, size);
    }

    /** Replaces the inventory by a new empty one. */
    protected void createInventory(String title, int size) {
        inv = Bukkit.createInventory(this, size, StringConverter.coloredString(title));
    }

    public Inventory getInv() {
        return inv;
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    public void openGUISync(Player player) {
        player.openInventory(inv);
    }

    /** Puts a button in the slot, its name and lore coloured (glow and haveEnchant: this server's items don't shine). */
    public ItemStack createItem(Material material, int amount, int slot, String name, boolean glow, boolean haveEnchant, String... lore) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(StringConverter.coloredString(name));
        List<String> lines = new ArrayList<>();
        for (String line : lore) lines.add(StringConverter.coloredString(line));
        meta.setLore(lines);
        item.setItemMeta(meta);
        inv.setItem(slot, item);
        return item;
    }
}
