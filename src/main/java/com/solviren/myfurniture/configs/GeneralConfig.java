package com.solviren.myfurniture.configs;

import com.solviren.myfurniture.MyFurniture;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ItemDisplay;

/**
 * The plug-in's config.yml: the resource pack, the display transform and the settings by name.
 */
public class GeneralConfig {

    public enum Setting {
        checkVersionMsg,
        maxFurniturePlacedUsingCommand
    }

    private static GeneralConfig instance;

    /**
     * Null until load() runs; every getter needs it.
     */
    private FileConfiguration config;

    public static GeneralConfig getInstance() {
        if (instance == null) instance = new GeneralConfig();
        return instance;
    }

    /** Writes the default config.yml when there is none, then reads it. */
    public void load() {
        // Writes nothing when config.yml exists; reloadConfig then reads the file as it is on
        // disk.
        MyFurniture.plugin.saveDefaultConfig();
        MyFurniture.plugin.reloadConfig();
        config = MyFurniture.plugin.getConfig();
    }

    /** Empty when no pack is to be sent. */
    public String getResourcePackUrl() {
        return config.getString("resourcePackUrl", "");
    }

    public ItemDisplay.ItemDisplayTransform getItemDisplayTransform() {
        // Upper-cased, so case is ignored; a value that names no transform makes valueOf throw
        // IllegalArgumentException.
        return ItemDisplay.ItemDisplayTransform.valueOf(config.getString("itemDisplayTransform", "FIXED").toUpperCase());
    }

    public boolean getBooleanSetting(String name) {
        // A missing setting reads false.
        return config.getBoolean("settings." + name, false);
    }

    public int getIntSetting(String name, int defaultValue) {
        return config.getInt("settings." + name, defaultValue);
    }
}
