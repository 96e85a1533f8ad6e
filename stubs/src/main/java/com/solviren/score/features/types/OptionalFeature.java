// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.*;
import java.util.function.Function;

import org.bukkit.configuration.ConfigurationSection;

public abstract class OptionalFeature<V, Y extends OptionalFeature<V, Y>> extends FeatureAbstract<Optional<V>, Y> {

    private final Optional<V> defaultValue;
    private final String kind;
    private final Function<String, V> parser;
    private Optional<V> value;

    /** The parser throws or returns null on a wrong text. */
    public OptionalFeature(FeatureParentInterface parent, Optional<V> defaultValue, FeatureSettingsInterface featureSettings, String kind, Function<String, V> parser) {
        super(parent, featureSettings);
        this.defaultValue = defaultValue;
        this.kind = kind;
        this.parser = parser;
        reset();
    }

    private Optional<V> parse(String text) {
        try {
            return Optional.ofNullable(parser.apply(text));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        reset();
        if (!config.contains(getName())) return errors;
        Optional<V> loaded = parse(String.valueOf(config.get(getName())));
        if (loaded.isPresent()) value = loaded;
        else errors.add("&cERROR, Couldn't load the " + kind + " value of " + getName() + " from config, value: " + config.get(getName()) + " &7&o" + getParentInfoOrEmpty());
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

    /** "null" or nothing removes the value. */
    public Optional<String> setValueFromMessage(String message) {
        String text = message.trim();
        if (text.isEmpty() || text.equalsIgnoreCase("null")) {
            value = Optional.empty();
            return Optional.empty();
        }
        Optional<V> parsed = parse(text);
        if (parsed.isEmpty()) return Optional.of("&cThe value &e" + text + " &cis not a valid " + kind);
        value = parsed;
        return Optional.empty();
    }
}
