// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject;

import com.solviren.score.splugin.SPlugin;

import java.io.File;
import java.util.*;

/** The objects in the .yml files of the plug-in's folder of that name. */
public abstract class SObjectManager<T extends SObject> {

    private final SPlugin plugin;
    private final String objectName;
    private final List<T> loadedObjects = new ArrayList<>();

    public SObjectManager(SPlugin plugin, String objectName) {
        this.plugin = plugin;
        this.objectName = objectName;
    }

    public File getObjectsFolder() {
        return new File(plugin.getDataFolder(), objectName);
    }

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

    public List<T> getLoadedObjects() {
        return loadedObjects;
    }

    public Optional<T> getLoadedObjectWithID(String id) {
        for (T object : loadedObjects) {
            if (object.getId().equals(id)) return Optional.of(object);
        }
        return Optional.empty();
    }

    public List<T> getObjects() {
        return loadedObjects;
    }
}
