/*
 * Loads one Furniture per file in the plug-in's furniture folder through the parent
 * SObjectManager, which calls methodObjectLoading with each file's path. The loading and reloading
 * hooks do nothing.
 */
package com.solviren.myfurniture.furniture;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.score.sobject.SObjectManager;
import com.solviren.score.utils.obfuscation.KeepMethod;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The furniture definitions, one per file in the plug-in's furniture folder; the id is the file
 * name.
 */
public class FurnitureManager extends SObjectManager<Furniture> {

    private static FurnitureManager instance;

    public FurnitureManager() {
        super(MyFurniture.plugin, "furniture");
    }

    @KeepMethod
    @Override
    public Optional<Furniture> methodObjectLoading(String path) {
        File file = new File(path);
        // The id is the file name without its last four characters, so furniture/chair.yml gives
        // chair; every file is expected to end in .yml.
        Furniture furniture = new Furniture(file.getName().substring(0, file.getName().length() - ".yml".length()), path);
        // Each load error is logged, yet the furniture is still returned, so the result is never
        // empty even when errors were found.
        for (String error : furniture.load(MyFurniture.plugin, YamlConfiguration.loadConfiguration(file), false)) {
            MyFurniture.plugin.getLogger().severe(error);
        }
        return Optional.of(furniture);
    }

    @KeepMethod
    @Override
    public void actionOnObjectWhenLoading(Furniture furniture) {
        // Nothing to do
    }

    @KeepMethod
    @Override
    public void actionOnObjectWhenReloading(Furniture furniture) {
        // Nothing to do
    }

    public static FurnitureManager getInstance() {
        if (instance == null) instance = new FurnitureManager();
        return instance;
    }
}
