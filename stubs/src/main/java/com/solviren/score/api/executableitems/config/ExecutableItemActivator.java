// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.api.executableitems.config;

import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.custom.activators.activator.SActivator;
import com.solviren.score.features.custom.activators.group.ActivatorsFeature;
import com.solviren.score.features.custom.detailedblocks.DetailedBlocks;
import com.solviren.score.features.types.ArrayFeature;
import com.solviren.score.features.types.SOptionFeature;
import com.solviren.score.sobject.sactivator.SOption;
import com.solviren.score.splugin.SPlugin;
import com.solviren.score.utils.messages.SendMessage;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * An activator of an executable item, under its id in the item's activators section:
 * option (an ExecutableItemOption name), detailedBlocks (material names) and commands.
 */
public class ExecutableItemActivator extends SActivator {

    private SOptionFeature option;
    private DetailedBlocks detailedBlocks;
    private ArrayFeature<String> commands;

    public ExecutableItemActivator(FeatureParentInterface parent, String id) {
        super(parent, id);
        reset();
    }

    public void reset() {
        option = new SOptionFeature(this, ExecutableItemOption.PLAYER_ALL_CLICK, FeatureSettingsSCore.option, ExecutableItemOption.getOptions());
        detailedBlocks = new DetailedBlocks(this);
        commands = new ArrayFeature<>(this, FeatureSettingsSCore.commands, 0);
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        reset();
        List<String> errors = new ArrayList<>();
        if (!config.isConfigurationSection(getId())) {
            errors.add("&cERROR, The activator " + getId() + " is not a section " + getParentInfo());
            return errors;
        }
        ConfigurationSection section = config.getConfigurationSection(getId());
        for (FeatureInterface feature : getFeatures()) errors.addAll(feature.load(plugin, section, isPremiumLoading));
        return errors;
    }

    public void save(ConfigurationSection config) {
        config.set(getId(), null);
        ConfigurationSection section = config.createSection(getId());
        for (FeatureInterface feature : getFeatures()) feature.save(section);
    }

    public SOption getOption() {
        return option.getValue();
    }

    public List<String> getCommands() {
        return commands.getValue();
    }

    public SActivator getBuilder(FeatureParentInterface parent, String id) {
        return new ExecutableItemActivator(parent, id);
    }

    public List<FeatureInterface> getFeatures() {
        List<FeatureInterface> features = new ArrayList<>();
        features.add(option);
        features.add(detailedBlocks);
        features.add(commands);
        return features;
    }

    public ExecutableItemActivator clone(FeatureParentInterface newParent) {
        ExecutableItemActivator clone = new ExecutableItemActivator(newParent, getId());
        clone.option = option.clone(clone);
        clone.detailedBlocks = detailedBlocks.clone(clone);
        clone.commands = commands.clone(clone);
        return clone;
    }

    /** Puts this activator back into its ActivatorsFeature, replacing the one of the same id. */
    public void reload() {
        if (getParent() instanceof ActivatorsFeature) ((ActivatorsFeature) getParent()).getActivators().put(getId(), this);
    }

    /** Items are edited in the ExecutableItems plug-in, which this stand-in doesn't run. */
    public void openEditor(Player player) {
        SendMessage.sendMessageNoPlch(player, "&cThe activators of an executable item are edited in ExecutableItems.");
    }
}
