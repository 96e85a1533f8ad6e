// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.menu;

import com.solviren.score.SCore;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

/**
 * The library's one listener for its own menus: a click while one is open is cancelled, and a
 * click in it is handed to the menu. It is registered with SCore.plugin the first time such a menu
 * opens, and again whenever a probe event no longer reaches it (another server, or the plug-in's
 * listeners cleared by a reload).
 */
public final class ScoreMenuListener implements Listener {

    private static final ScoreMenuListener INSTANCE = new ScoreMenuListener();

    private boolean probed;

    private ScoreMenuListener() {
    }

    static void ensureRegistered() {
        INSTANCE.probed = false;
        Bukkit.getPluginManager().callEvent(new Probe());
        if (!INSTANCE.probed) Bukkit.getPluginManager().registerEvents(INSTANCE, SCore.plugin);
    }

    @EventHandler
    public void onProbe(Probe event) {
        probed = true;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getInventory().getHolder() instanceof ScoreMenu)) return;
        event.setCancelled(true);
        if (!(event.getWhoClicked() instanceof Player)) return;
        if (event.getClickedInventory() == null || event.getClickedInventory().getType() == InventoryType.PLAYER) return;
        ScoreMenu menu = (ScoreMenu) event.getInventory().getHolder();
        int slot = event.getSlot();
        menu.clicked((Player) event.getWhoClicked(), slot, event.getClickedInventory().getItem(slot), event.getClick());
    }

    /** Fired only to learn whether this listener is still registered on the current server. */
    public static final class Probe extends Event {

        private static final HandlerList HANDLERS = new HandlerList();

        @Override
        public HandlerList getHandlers() {
            return HANDLERS;
        }

        public static HandlerList getHandlerList() {
            return HANDLERS;
        }
    }
}
