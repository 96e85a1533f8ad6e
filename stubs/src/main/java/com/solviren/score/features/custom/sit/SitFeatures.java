// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.custom.sit;

import com.solviren.score.features.*;
import com.solviren.score.features.types.BooleanFeature;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

public class SitFeatures extends FeatureAbstract<SitFeatures, SitFeatures> {

    private BooleanFeature playerCanSit;

    public SitFeatures(FeatureParentInterface parent) {
        super(parent, FeatureSettingsSCore.sitFeatures);
        reset();
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        reset();
        if (!config.isConfigurationSection(getName())) return new ArrayList<>();
        return playerCanSit.load(plugin, config.getConfigurationSection(getName()), isPremiumLoading);
    }

    public void save(ConfigurationSection config) {
        config.set(getName(), null);
        playerCanSit.save(config.createSection(getName()));
    }

    public SitFeatures getValue() {
        return this;
    }

    public BooleanFeature getPlayerCanSit() {
        return playerCanSit;
    }

    public void reset() {
        playerCanSit = new BooleanFeature(getParent(), false, FeatureSettingsSCore.playerCanSit, false);
    }

    public SitFeatures initItemParentEditor(GUI gui, int slot) {
        drawButton(gui, slot, "playerCanSit " + playerCanSit.getValue(), "&a&oClick here, then type true or false");
        return this;
    }

    public boolean isRequireMessage() {
        return true;
    }

    public Optional<String> setValueFromMessage(String message) {
        if (!message.trim().equalsIgnoreCase("true") && !message.trim().equalsIgnoreCase("false")) return Optional.of("&cType true or false");
        playerCanSit.setValue(Boolean.parseBoolean(message.trim()));
        return Optional.empty();
    }

    public SitFeatures clone(FeatureParentInterface newParent) {
        SitFeatures clone = new SitFeatures(newParent);
        clone.playerCanSit = playerCanSit.clone(newParent);
        return clone;
    }
}
