// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject.menu;

import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.menu.ScoreMenu;
import com.solviren.score.sobject.SObject;
import com.solviren.score.sobject.SObjectManager;
import com.solviren.score.splugin.SPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * A menu listing a manager's objects, one button per object (at most 54); clicking one opens its
 * editor. Opening it applies initSettings() and lists the objects as they are then.
 */
public abstract class SObjectsMenu<T extends SObject> extends ScoreMenu {

    private final FeatureSettingsSCore setting;
    private final SObjectManager<T> manager;
    private final List<T> shown = new ArrayList<>();

    public SObjectsMenu(SPlugin plugin, FeatureSettingsSCore setting, SObjectManager<T> manager) {
        super("&l" + setting.getEditorName(), 9);
        this.setting = setting;
        this.manager = manager;
    }

    /** Sets the menu's switches before it is drawn; subclasses override it. */
    public void initSettings() {
    }

    protected String getTitle() {
        return "&l" + setting.getEditorName();
    }

    /** Opens the editor of the clicked object. */
    protected abstract void openObjectEditor(Player player, T object);

    @Override
    public void openGUISync(Player player) {
        initSettings();
        shown.clear();
        shown.addAll(manager.getObjects());
        int count = Math.min(54, shown.size());
        createInventory(getTitle(), Math.max(9, (count + 8) / 9 * 9));
        for (int i = 0; i < count; i++) createItem(setting.getEditorMaterial(), 1, i, "&e" + shown.get(i).getId(), false, false, "&7Click to edit");
        super.openGUISync(player);
    }

    public void clicked(Player player, int slot, ItemStack item, ClickType click) {
        if (slot >= 0 && slot < shown.size() && slot < 54) openObjectEditor(player, shown.get(slot));
    }
}
