/*
 * Lazily created singleton that, when the object linker asks, opens the furniture editor by
 * starting an edit through FurnitureEditorManager.
 */
package com.solviren.myfurniture.furniture;

import com.solviren.score.sobject.SObjectLinker;

import hehehe.FurnitureEditorManager;

import org.bukkit.entity.Player;

/**
 * Links the furniture menu to the furniture editor.
 */
public class FurnitureLinkerManager implements SObjectLinker<Furniture> {

    /**
     * Created on the first call to getInstance.
     */
    private static FurnitureLinkerManager instance;

    @Override
    public void openEditor(Player player, Furniture furniture) {
        FurnitureEditorManager.getInstance().startEditing(player, furniture);
    }

    public static FurnitureLinkerManager getInstance() {
        if (instance == null) instance = new FurnitureLinkerManager();
        return instance;
    }
}
