// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject.menu;

import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.sobject.SObject;
import com.solviren.score.sobject.SObjectManager;
import com.solviren.score.splugin.SPlugin;

import org.bukkit.entity.Player;

/**
 * The menu of objects that have no file of their own; an object opens its own editor. The button
 * switches are kept, but this stand-in draws none of those buttons.
 */
public class SObjectsNoFileEditor<T extends SObject> extends SObjectsMenu<T> {

    private boolean newButton = true;
    private boolean deleteButton = true;
    private boolean pathButton = true;
    private boolean giveButton = true;
    private boolean defaultObjectsButton = true;

    public SObjectsNoFileEditor(SPlugin plugin, FeatureSettingsSCore setting, SObjectManager<T> manager) {
        super(plugin, setting, manager);
    }

    public void setNewButton(boolean newButton) {
        this.newButton = newButton;
    }

    public void setDeleteButton(boolean deleteButton) {
        this.deleteButton = deleteButton;
    }

    public void setPathButton(boolean pathButton) {
        this.pathButton = pathButton;
    }

    public void setGiveButton(boolean giveButton) {
        this.giveButton = giveButton;
    }

    public void setDefaultObjectsButton(boolean defaultObjectsButton) {
        this.defaultObjectsButton = defaultObjectsButton;
    }

    protected void openObjectEditor(Player player, T object) {
        object.openEditor(player);
    }
}
