// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

/** size > 0: that many numbers; size 0: any number of texts. */
public class ArrayFeature<E> extends FeatureAbstract<List<E>, ArrayFeature<E>> {

    private final int size;
    private List<E> value;

    public ArrayFeature(FeatureParentInterface parent, FeatureSettingsInterface featureSettings, int size) {
        super(parent, featureSettings);
        this.size = size;
        reset();
    }

    private Object convert(Object element) {
        if (size <= 0) return String.valueOf(element);
        return Double.parseDouble(String.valueOf(element).trim());
    }

    private List<E> read(List<?> elements) {
        List<E> list = new ArrayList<>();
        for (Object element : elements) list.add((E) convert(element));
        if (size > 0 && list.size() != size) throw new IllegalArgumentException("expected " + size + " values");
        return list;
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        reset();
        if (!config.contains(getName())) return errors;
        try {
            value = read(config.getList(getName()));
        } catch (RuntimeException e) {
            errors.add("&cERROR, Couldn't load the list " + getName() + " from config, value: " + config.get(getName()) + " (" + e.getMessage() + ") &7&o" + getParentInfoOrEmpty());
        }
        return errors;
    }

    public void save(ConfigurationSection config) {
        config.set(getName(), new ArrayList<>(value));
    }

    public List<E> getValue() {
        return value;
    }

    public E getArrayValueAtIndex(int index) {
        return value.get(index);
    }

    public void setValue(List<E> value) {
        this.value = value;
    }

    public void reset() {
        value = new ArrayList<>();
        for (int i = 0; i < size; i++) value.add((E) convert(0));
    }

    public ArrayFeature<E> initItemParentEditor(GUI gui, int slot) {
        drawButton(gui, slot, value.toString(), GUI.CLICK_HERE_TO_CHANGE);
        return this;
    }

    public boolean isRequireMessage() {
        return true;
    }

    public Optional<String> setValueFromMessage(String message) {
        try {
            value = read(message.trim().isEmpty() ? new ArrayList<>() : Arrays.asList(message.split(",")));
            return Optional.empty();
        } catch (RuntimeException e) {
            return Optional.of("&cThe list &e" + message + " &cis not valid: " + (size > 0 ? size + " numbers separated by commas" : "texts separated by commas"));
        }
    }

    public ArrayFeature<E> clone(FeatureParentInterface newParent) {
        ArrayFeature<E> clone = super.clone(newParent);
        clone.value = new ArrayList<>(value);
        return clone;
    }
}
