// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.editor;

import com.solviren.score.features.*;
import com.solviren.score.menu.GUI;

import org.bukkit.Material;

public abstract class FeatureEditorInterface<T extends FeatureParentInterface> extends GUI {

    public FeatureEditorInterface(String title, int size) {
        super(title, size);
    }

    public FeatureEditorInterface(FeatureSettingsInterface setting, int size) {
        this("&l" + setting.getEditorName() + " Editor", size);
    }

    public abstract void load();

    public abstract T getParent();

    public void clearAndSetBackground() {
        for (int slot = 0; slot < getInv().getSize(); slot++) createItem(Material.BLACK_STAINED_GLASS_PANE, 1, slot, "", false, false);
    }
}
