// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.custom.activators.group;

import com.solviren.score.features.*;
import com.solviren.score.features.custom.activators.activator.SActivator;
import com.solviren.score.menu.*;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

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
        List<String> lore = new ArrayList<>(List.of(GUI.CLICK_HERE_TO_CHANGE));
        for (SActivator activator : activators.values()) lore.add("&7- &e" + activator.getId() + " &7(" + activator.getOption().getName() + ")");
        gui.createItem(getEditorMaterial(), 1, slot, GUI.TITLE_COLOR + getEditorName(), false, false, lore.toArray(new String[0]));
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

    public String getParentInfo() {
        return getParentInfoOrEmpty();
    }

    public void reload() {
        if (getParent().getFeature(getFeatureSettings()) instanceof ActivatorsFeature original) original.setActivators(activators);
    }

    public void openBackEditor(Player player) {
        reload();
        getParent().openEditor(player);
    }

    public void openEditor(Player player) {
        new Editor(this).openGUISync(player);
    }

    private static final class Editor extends ScoreMenu {

        private final ActivatorsFeature activatorsFeature;
        private final List<SActivator> shown;

        Editor(ActivatorsFeature activatorsFeature) {
            super("&l" + activatorsFeature.getEditorName() + " Editor", Math.min(54, Math.max(9, (activatorsFeature.getActivators().size() + 9) / 9 * 9)));
            this.activatorsFeature = activatorsFeature;
            this.shown = new ArrayList<>(activatorsFeature.getActivators().values());
            int backSlot = getInv().getSize() - 1;
            for (int i = 0; i < shown.size() && i < backSlot; i++) shown.get(i).initAndUpdateItemParentEditor(this, i);
            createItem(RED, 1, backSlot, GUI.BACK, false, false);
        }

        public void clicked(Player player, int slot, ItemStack item, ClickType click) {
            if (slot == getInv().getSize() - 1) activatorsFeature.openBackEditor(player);
            else if (slot >= 0 && slot < shown.size()) shown.get(slot).openEditor(player);
        }
    }
}
