// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

public interface FeatureInterface<T, Y> {

    List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading);

    void save(ConfigurationSection config);

    T getValue();

    Y initItemParentEditor(GUI gui, int slot);

    void updateItemParentEditor(GUI gui);

    default void initAndUpdateItemParentEditor(GUI gui, int slot) {
        initItemParentEditor(gui, slot);
        updateItemParentEditor(gui);
    }

    boolean isTheFeatureClickedParentEditor(String featureClicked);

    Y clone(FeatureParentInterface newParent);

    void reset();

    String getName();

    String getEditorName();

    default boolean isRequireMessage() {
        return false;
    }

    default Optional<String> setValueFromMessage(String message) {
        return Optional.of("&cThis value can't be typed");
    }
}
