// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject.menu;

import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.sobject.SObject;
import com.solviren.score.sobject.SObjectLinker;
import com.solviren.score.sobject.SObjectManager;
import com.solviren.score.splugin.SPlugin;

import org.bukkit.entity.Player;

/** The menu of objects kept in files under path; the linker opens an object's editor. */
public class SObjectsWithFileEditor<T extends SObject> extends SObjectsMenu<T> {

    private final String path;
    private final SObjectLinker<T> linker;
    private boolean dontShowDirectory;

    public SObjectsWithFileEditor(SPlugin plugin, FeatureSettingsSCore setting, String path, SObjectManager<T> manager, SObjectLinker<T> linker) {
        super(plugin, setting, manager);
        this.path = path;
        this.linker = linker;
    }

    /** When false, the title shows the directory the objects' files are in. */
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
