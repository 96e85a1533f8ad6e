// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.menu;

import com.solviren.score.SCore;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.ItemStack;

public abstract class ScoreMenu extends GUI {

    private static final ClickListener LISTENER = new ClickListener();

    public ScoreMenu(String title, int size) {
        super(title, size);
    }

    @Override
    public void openGUISync(Player player) {
        HandlerList.unregisterAll(LISTENER);
        Bukkit.getPluginManager().registerEvents(LISTENER, SCore.plugin);
        super.openGUISync(player);
    }

    public abstract void clicked(Player player, int slot, ItemStack item, ClickType click);

    public static final class ClickListener implements Listener {

        @EventHandler
        public void onInventoryClick(InventoryClickEvent event) {
            if (!(event.getInventory().getHolder() instanceof ScoreMenu menu)) return;
            event.setCancelled(true);
            if (!(event.getWhoClicked() instanceof Player player)) return;
            if (event.getClickedInventory() == null || event.getClickedInventory().getType() == InventoryType.PLAYER) return;
            menu.clicked(player, event.getSlot(), event.getClickedInventory().getItem(event.getSlot()), event.getClick());
        }
    }
}
