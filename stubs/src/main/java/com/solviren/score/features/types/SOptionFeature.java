// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;
import com.solviren.score.menu.GUI;
import com.solviren.score.sobject.sactivator.SOption;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

public class SOptionFeature extends FeatureAbstract<SOption, SOptionFeature> {

    private final SOption defaultValue;
    private final List<SOption> options;
    private SOption value;

    public SOptionFeature(FeatureParentInterface parent, SOption defaultValue, FeatureSettingsInterface featureSettings, List<SOption> options) {
        super(parent, featureSettings);
        this.defaultValue = defaultValue;
        this.options = options;
        reset();
    }

    private Optional<SOption> parse(String text) {
        return options.stream().filter(option -> option.getName().equalsIgnoreCase(text.trim())).findFirst();
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        reset();
        String text = config.getString(getName(), defaultValue.getName());
        Optional<SOption> option = parse(text);
        if (option.isPresent()) value = option.get();
        else errors.add("&cERROR, Couldn't load the option " + text + " of " + getName() + " &7&o" + getParentInfoOrEmpty());
        return errors;
    }

    public void save(ConfigurationSection config) {
        config.set(getName(), value.getName());
    }

    public SOption getValue() {
        return value;
    }

    public void setValue(SOption value) {
        this.value = value;
    }

    public void reset() {
        value = defaultValue;
    }

    public SOptionFeature initItemParentEditor(GUI gui, int slot) {
        drawButton(gui, slot, value.getName(), GUI.CLICK_HERE_TO_CHANGE);
        return this;
    }

    public boolean isRequireMessage() {
        return true;
    }

    public Optional<String> setValueFromMessage(String message) {
        Optional<SOption> option = parse(message);
        if (!option.isPresent()) return Optional.of("&cThe option &e" + message + " &cis not valid, options: " + options);
        value = option.get();
        return Optional.empty();
    }
}
