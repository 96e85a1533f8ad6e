// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.custom.storage;

import com.solviren.score.features.*;
import com.solviren.score.features.types.*;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

/** Typed as "true|false [title]". */
public class StorageFeatures extends FeatureAbstract<StorageFeatures, StorageFeatures> {

    private BooleanFeature enable;
    private UncoloredStringFeature title;

    public StorageFeatures(FeatureParentInterface parent) {
        super(parent, FeatureSettingsSCore.storageFeatures);
        reset();
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        reset();
        if (!config.isConfigurationSection(getName())) return errors;
        ConfigurationSection section = config.getConfigurationSection(getName());
        errors.addAll(enable.load(plugin, section, isPremiumLoading));
        errors.addAll(title.load(plugin, section, isPremiumLoading));
        return errors;
    }

    public void save(ConfigurationSection config) {
        config.set(getName(), null);
        ConfigurationSection section = config.createSection(getName());
        enable.save(section);
        title.save(section);
    }

    public StorageFeatures getValue() {
        return this;
    }

    public BooleanFeature getEnable() {
        return enable;
    }

    public UncoloredStringFeature getTitle() {
        return title;
    }

    public void reset() {
        enable = new BooleanFeature(getParent(), false, FeatureSettingsSCore.enable, false);
        title = new UncoloredStringFeature(getParent(), Optional.empty(), FeatureSettingsSCore.title, false);
    }

    public StorageFeatures initItemParentEditor(GUI gui, int slot) {
        drawButton(gui, slot, "enable " + enable.getValue() + ", title " + title.getValue().orElse("None"), "&a&oClick here, then type true or false and a title");
        return this;
    }

    public boolean isRequireMessage() {
        return true;
    }

    public Optional<String> setValueFromMessage(String message) {
        String[] parts = message.trim().split(" ", 2);
        if (!parts[0].equalsIgnoreCase("true") && !parts[0].equalsIgnoreCase("false")) return Optional.of("&cType true or false, then the title");
        enable.setValue(Boolean.parseBoolean(parts[0]));
        if (parts.length > 1) title.setValue(Optional.of(parts[1]));
        return Optional.empty();
    }

    public StorageFeatures clone(FeatureParentInterface newParent) {
        StorageFeatures clone = new StorageFeatures(newParent);
        clone.enable = enable.clone(newParent);
        clone.title = title.clone(newParent);
        return clone;
    }
}
