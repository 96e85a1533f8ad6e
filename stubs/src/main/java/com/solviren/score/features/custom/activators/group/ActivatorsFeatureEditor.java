// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.custom.activators.group;

import com.solviren.score.features.custom.activators.activator.SActivator;
import com.solviren.score.menu.GUI;
import com.solviren.score.menu.ScoreMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/** The list of an ActivatorsFeature's activators, then BACK in the last slot; a click on one opens its editor. */
public class ActivatorsFeatureEditor extends ScoreMenu {

    private final ActivatorsFeature activatorsFeature;
    private final List<SActivator> shown;

    public ActivatorsFeatureEditor(ActivatorsFeature activatorsFeature) {
        super("&l" + activatorsFeature.getEditorName() + " Editor", sizeFor(activatorsFeature.getActivators().size() + 1));
        this.activatorsFeature = activatorsFeature;
        this.shown = new ArrayList<>(activatorsFeature.getActivators().values());
        int backSlot = getInv().getSize() - 1;
        for (int i = 0; i < shown.size() && i < backSlot; i++) shown.get(i).initAndUpdateItemParentEditor(this, i);
        createItem(RED, 1, backSlot, GUI.BACK, false, false);
    }

    private static int sizeFor(int buttons) {
        return Math.min(54, Math.max(9, (buttons + 8) / 9 * 9));
    }

    public void clicked(Player player, int slot, ItemStack item, ClickType click) {
        if (slot == getInv().getSize() - 1) activatorsFeature.openBackEditor(player);
        else if (slot >= 0 && slot < shown.size()) shown.get(slot).openEditor(player);
    }
}
