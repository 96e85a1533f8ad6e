// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject.menu;

import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.sobject.*;
import com.solviren.score.splugin.SPlugin;

import org.bukkit.entity.Player;

public class SObjectsWithFileEditor<T extends SObject> extends SObjectsNoFileEditor<T> {

    private final String path;
    private final SObjectLinker<T> linker;
    private boolean dontShowDirectory;

    public SObjectsWithFileEditor(SPlugin plugin, FeatureSettingsSCore setting, String path, SObjectManager<T> manager, SObjectLinker<T> linker) {
        super(plugin, setting, manager);
        this.path = path;
        this.linker = linker;
    }

    public void setDontShowDirectory(boolean dontShowDirectory) {
        this.dontShowDirectory = dontShowDirectory;
    }

    @Override
    protected String getTitle() {
        return dontShowDirectory ? super.getTitle() : super.getTitle() + " &8" + path;
    }

    protected void openObjectEditor(Player player, T object) {
        linker.openEditor(player, object);
    }
}
