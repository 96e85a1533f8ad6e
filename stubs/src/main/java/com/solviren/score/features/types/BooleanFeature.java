// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

public class BooleanFeature extends FeatureAbstract<Boolean, BooleanFeature> {

    private final boolean defaultValue;
    private boolean value;

    public BooleanFeature(FeatureParentInterface parent, boolean defaultValue, FeatureSettingsInterface featureSettings, boolean requirePremium) {
        super(parent, featureSettings);
        this.defaultValue = defaultValue;
        reset();
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        reset();
        if (!config.contains(getName())) return errors;
        if (config.isBoolean(getName())) value = config.getBoolean(getName());
        else errors.add("&cERROR, Couldn't load the boolean value of " + getName() + " from config, value: " + config.get(getName()) + " &7&o" + getParentInfoOrEmpty());
        return errors;
    }

    public void save(ConfigurationSection config) {
        config.set(getName(), value);
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void reset() {
        value = defaultValue;
    }

    public BooleanFeature initItemParentEditor(GUI gui, int slot) {
        drawButton(gui, slot, String.valueOf(value), "&a&oClick here to toggle");
        return this;
    }
}
