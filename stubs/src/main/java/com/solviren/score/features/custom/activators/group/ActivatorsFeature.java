// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.custom.activators.group;

import com.solviren.score.features.FeatureAbstract;
import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.custom.activators.activator.SActivator;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * The activators of an object, by id, in file order; each made by the builder activator.
 */
public class ActivatorsFeature extends FeatureAbstract<ActivatorsFeature, ActivatorsFeature> implements FeatureParentInterface<ActivatorsFeature, ActivatorsFeature> {

    private final SActivator builder;
    private LinkedHashMap<String, SActivator> activators = new LinkedHashMap<>();

    public ActivatorsFeature(FeatureParentInterface parent, SActivator builder) {
        super(parent, FeatureSettingsSCore.activators);
        this.builder = builder;
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        reset();
        if (!config.isConfigurationSection(getName())) return errors;
        ConfigurationSection section = config.getConfigurationSection(getName());
        for (String id : section.getKeys(false)) {
            SActivator activator = builder.getBuilder(this, id);
            List<String> activatorErrors = activator.load(plugin, section, isPremiumLoading);
            if (activatorErrors.isEmpty()) activators.put(id, activator);
            errors.addAll(activatorErrors);
        }
        return errors;
    }

    public void save(ConfigurationSection config) {
        config.set(getName(), null);
        ConfigurationSection section = config.createSection(getName());
        for (SActivator activator : activators.values()) activator.save(section);
    }

    public ActivatorsFeature getValue() {
        return this;
    }

    public LinkedHashMap<String, SActivator> getActivators() {
        return activators;
    }

    public void setActivators(LinkedHashMap<String, SActivator> activators) {
        this.activators = activators;
    }

    public void reset() {
        activators = new LinkedHashMap<>();
    }

    public ActivatorsFeature initItemParentEditor(GUI gui, int slot) {
        String[] lore = new String[activators.size() + 1];
        lore[0] = GUI.CLICK_HERE_TO_CHANGE;
        int i = 1;
        for (SActivator activator : activators.values()) lore[i++] = "&7- &e" + activator.getId() + " &7(" + activator.getOption().getName() + ")";
        gui.createItem(getEditorMaterial(), 1, slot, GUI.TITLE_COLOR + getEditorName(), false, false, lore);
        return this;
    }

    public ActivatorsFeature clone(FeatureParentInterface newParent) {
        ActivatorsFeature clone = new ActivatorsFeature(newParent, builder);
        for (SActivator activator : activators.values()) clone.getActivators().put(activator.getId(), activator.clone(clone));
        return clone;
    }

    public List<FeatureInterface> getFeatures() {
        return new ArrayList<>(activators.values());
    }

    public FeatureInterface getFeature(FeatureSettingsInterface featureSettingsInterface) {
        return null;
    }

    public FeatureInterface getFeatureWithName(String name) {
        return activators.get(name);
    }

    public String getParentInfo() {
        return getParentInfoOrEmpty();
    }

    public ConfigurationSection getConfigurationSection() {
        ConfigurationSection section = getParent().getConfigurationSection();
        return section.isConfigurationSection(getName()) ? section.getConfigurationSection(getName()) : section.createSection(getName());
    }

    public File getFile() {
        return getParent().getFile();
    }

    /** Pushes these activators into the parent's ActivatorsFeature. */
    public void reload() {
        for (FeatureInterface feature : getParent().getFeatures()) {
            if (feature instanceof ActivatorsFeature) {
                ((ActivatorsFeature) feature).setActivators(activators);
                break;
            }
        }
    }

    public void openBackEditor(Player player) {
        reload();
        getParent().openEditor(player);
    }

    /** Opens the list of the activators; clicking one opens its editor. */
    public void openEditor(Player player) {
        new ActivatorsFeatureEditor(this).openGUISync(player);
    }
}
