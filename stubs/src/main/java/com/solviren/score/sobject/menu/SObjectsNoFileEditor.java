// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject.menu;

import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.menu.ScoreMenu;
import com.solviren.score.sobject.*;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/** Lists a manager's objects (at most 54); a click opens one's editor. */
public class SObjectsNoFileEditor<T extends SObject> extends ScoreMenu {

    private final FeatureSettingsSCore setting;
    private final SObjectManager<T> manager;
    private final List<T> shown = new ArrayList<>();

    public SObjectsNoFileEditor(SPlugin plugin, FeatureSettingsSCore setting, SObjectManager<T> manager) {
        super("&l" + setting.getEditorName(), 9);
        this.setting = setting;
        this.manager = manager;
    }

    /** The hook where a menu sets its buttons. */
    public void initSettings() {
    }

    // The stand-in's menus only list objects: there are no new, delete, path, give or
    // default-objects buttons to switch.
    public void setNewButton(boolean newButton) {
    }

    public void setDeleteButton(boolean deleteButton) {
    }

    public void setPathButton(boolean pathButton) {
    }

    public void setGiveButton(boolean giveButton) {
    }

    public void setDefaultObjectsButton(boolean defaultObjectsButton) {
    }

    protected String getTitle() {
        return "&l" + setting.getEditorName();
    }

    protected void openObjectEditor(Player player, T object) {
        object.openEditor(player);
    }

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
