// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.api.executableitems.config;

import com.solviren.score.features.*;
import com.solviren.score.features.custom.activators.activator.SActivator;
import com.solviren.score.features.custom.activators.group.ActivatorsFeature;
import com.solviren.score.features.custom.detailedblocks.DetailedBlocks;
import com.solviren.score.features.types.*;
import com.solviren.score.sobject.sactivator.SOption;
import com.solviren.score.splugin.SPlugin;
import com.solviren.score.utils.messages.SendMessage;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ExecutableItemActivator extends SActivator {

    private SOptionFeature option;
    private DetailedBlocks detailedBlocks;
    private ArrayFeature<String> commands;

    public ExecutableItemActivator(FeatureParentInterface parent, String id) {
        super(parent, id);
        reset();
    }

    public void reset() {
        option = new SOptionFeature(this, Option.PLAYER_ALL_CLICK, FeatureSettingsSCore.option, List.of(Option.values()));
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
        return List.of(option, detailedBlocks, commands);
    }

    public ExecutableItemActivator clone(FeatureParentInterface newParent) {
        ExecutableItemActivator clone = (ExecutableItemActivator) super.clone(newParent);
        clone.option = option.clone(clone);
        clone.detailedBlocks = detailedBlocks.clone(clone);
        clone.commands = commands.clone(clone);
        return clone;
    }

    public void reload() {
        if (getParent() instanceof ActivatorsFeature activators) activators.getActivators().put(getId(), this);
    }

    public void openEditor(Player player) {
        SendMessage.sendMessageNoPlch(player, "&cThe activators of an executable item are edited in ExecutableItems.");
    }

    private enum Option implements SOption {
        PLAYER_ALL_CLICK, PLAYER_RIGHT_CLICK, PLAYER_LEFT_CLICK, PLAYER_CONSUME, PLAYER_BREAK_BLOCK, PLAYER_PLACE_BLOCK, PLAYER_EQUIP_ARMOR, LOOP;

        public String getName() {
            return name();
        }

        public boolean isLoopOption() {
            return this == LOOP;
        }
    }
}
