// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.menu;

import com.solviren.score.utils.strings.StringConverter;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI implements InventoryHolder {

    public static final String BACK = "&c&lBack";
    public static final String SAVE = "&a&lSave";
    public static final String RESET = "&6&lReset";
    public static final String CHANGE_LANGUAGE = "&e&lChange language";
    public static final String CLICK_HERE_TO_CHANGE = "&a&oClick here to change";
    public static final String SHIFT_CLICK_TO_REMOVE = "&c&oShift click to remove";
    public static final String TITLE_COLOR = "&e&l";

    public static final Material RED = Material.RED_STAINED_GLASS_PANE;
    public static final Material GREEN = Material.GREEN_STAINED_GLASS_PANE;
    public static final Material ORANGE = Material.ORANGE_STAINED_GLASS_PANE;
    public static final Material YELLOW = Material.YELLOW_STAINED_GLASS_PANE;

    private Inventory inv;

    public GUI(String title, int size) {
        createInventory(title, size);
    }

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

    public ItemStack createItem(Material material, int amount, int slot, String name, boolean glow, boolean haveEnchant, String... lore) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(StringConverter.coloredString(name));
        meta.setLore(Arrays.stream(lore).map(StringConverter::coloredString).collect(Collectors.toList()));
        item.setItemMeta(meta);
        inv.setItem(slot, item);
        return item;
    }
}
