// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.editor;

import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;
import com.solviren.score.menu.GUI;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** The editor of a parent's features: one button per feature, drawn by load(). */
public abstract class FeatureEditorInterface<T extends FeatureParentInterface> extends GUI {

    public static final Material BACKGROUND = Material.BLACK_STAINED_GLASS_PANE;

    public FeatureEditorInterface(String title, int size) {
        super(title, size);
    }

    public FeatureEditorInterface(FeatureSettingsInterface setting, int size) {
        this("&l" + setting.getEditorName() + " Editor", size);
    }

    /** Draws every button from the parent's current values. */
    public abstract void load();

    public abstract T getParent();

    /** Empties the editor and fills every slot with an unnamed pane (ignored when clicked). */
    public void clearAndSetBackground() {
        getInv().clear();
        ItemStack pane = new ItemStack(BACKGROUND, 1);
        ItemMeta meta = pane.getItemMeta();
        meta.setDisplayName("");
        pane.setItemMeta(meta);
        for (int slot = 0; slot < getInv().getSize(); slot++) getInv().setItem(slot, pane.clone());
    }
}
