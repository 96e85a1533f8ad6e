// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.menu;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * A menu whose clicks the library routes itself (the project's listener routes only its editors):
 * opening one makes sure ScoreMenuListener is registered.
 */
public abstract class ScoreMenu extends GUI {

    public ScoreMenu(String title, int size) {
        super(title, size);
    }

    @Override
    public void openGUISync(Player player) {
        ScoreMenuListener.ensureRegistered();
        super.openGUISync(player);
    }

    /** A click on a slot of this menu; item is what the slot holds (may be null). */
    public abstract void clicked(Player player, int slot, ItemStack item, ClickType click);
}
