// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.FeatureAbstract;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A value that may be absent, typed in the editor: loaded from its key, saved back, parsed from a
 * message.
 */
public abstract class OptionalFeature<V, Y extends OptionalFeature<V, Y>> extends FeatureAbstract<Optional<V>, Y> {

    private Optional<V> defaultValue;
    private Optional<V> value;

    public OptionalFeature(FeatureParentInterface parent, Optional<V> defaultValue, FeatureSettingsInterface featureSettings) {
        super(parent, featureSettings);
        this.defaultValue = defaultValue;
        reset();
    }

    /** Parses a text into the value; empty when the text is not valid. */
    protected abstract Optional<V> parse(String text);

    protected abstract String kind();

    protected abstract Y newInstance(FeatureParentInterface newParent);

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        reset();
        if (!config.contains(getName())) return errors;
        Optional<V> loaded = parse(String.valueOf(config.get(getName())));
        if (loaded.isPresent()) value = loaded;
        else errors.add("&cERROR, Couldn't load the " + kind() + " value of " + getName() + " from config, value: " + config.get(getName()) + " &7&o" + getParentInfoOrEmpty());
        return errors;
    }

    public void save(ConfigurationSection config) {
        config.set(getName(), value.orElse(null));
    }

    public Optional<V> getValue() {
        return value;
    }

    public void setValue(Optional<V> value) {
        this.value = value;
    }

    public void reset() {
        value = defaultValue;
    }

    public Y initItemParentEditor(GUI gui, int slot) {
        drawButton(gui, slot, value.map(String::valueOf).orElse("None"), GUI.CLICK_HERE_TO_CHANGE);
        return (Y) this;
    }

    public boolean isRequireMessage() {
        return true;
    }

    /** "null" or an empty message removes the value. */
    public Optional<String> setValueFromMessage(String message) {
        String text = message.trim();
        if (text.isEmpty() || text.equalsIgnoreCase("null")) {
            value = Optional.empty();
            return Optional.empty();
        }
        Optional<V> parsed = parse(text);
        if (!parsed.isPresent()) return Optional.of("&cThe value &e" + text + " &cis not a valid " + kind());
        value = parsed;
        return Optional.empty();
    }

    public Y clone(FeatureParentInterface newParent) {
        Y clone = newInstance(newParent);
        ((OptionalFeature<V, Y>) clone).defaultValue = defaultValue;
        clone.setValue(value);
        return clone;
    }
}
