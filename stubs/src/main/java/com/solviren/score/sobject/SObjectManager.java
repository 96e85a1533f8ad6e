// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject;

import com.solviren.score.splugin.SPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * Keeps the objects loaded from the .yml files of the plug-in's folder named after the objects.
 */
public abstract class SObjectManager<T extends SObject> {

    private final SPlugin plugin;
    private final String objectName;
    private final List<T> loadedObjects = new ArrayList<>();

    public SObjectManager(SPlugin plugin, String objectName) {
        this.plugin = plugin;
        this.objectName = objectName;
    }

    public SPlugin getPlugin() {
        return plugin;
    }

    public File getObjectsFolder() {
        return new File(plugin.getDataFolder(), objectName);
    }

    /** Makes the object of one file; empty when the file doesn't hold a valid one. */
    public abstract Optional<T> methodObjectLoading(String path);

    public abstract void actionOnObjectWhenLoading(T sObject);

    public abstract void actionOnObjectWhenReloading(T sObject);

    public void loadAllObjects() {
        loadedObjects.clear();
        loadFolder(getObjectsFolder());
        loadedObjects.forEach(this::actionOnObjectWhenLoading);
    }

    private void loadFolder(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) loadFolder(file);
            else if (file.getName().endsWith(".yml")) methodObjectLoading(file.getPath()).ifPresent(loadedObjects::add);
        }
    }

    public void reloadAllObjects() {
        loadedObjects.clear();
        loadFolder(getObjectsFolder());
        loadedObjects.forEach(this::actionOnObjectWhenReloading);
    }

    public List<T> getLoadedObjects() {
        return loadedObjects;
    }

    public Optional<T> getLoadedObjectWithID(String id) {
        for (T object : loadedObjects) {
            if (object.getId().equals(id)) return Optional.of(object);
        }
        return Optional.empty();
    }

    /** The objects the menus list. */
    public List<T> getObjects() {
        return loadedObjects;
    }

    public Optional<T> getObject(String id) {
        return getLoadedObjectWithID(id);
    }
}
