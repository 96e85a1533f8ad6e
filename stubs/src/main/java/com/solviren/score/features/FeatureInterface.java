// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.List;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A value of an object, loaded from and saved to a configuration section under its setting's name,
 * drawn as a button in an editor.
 */
public interface FeatureInterface<T, Y> {

    /** Loads the value; returns the error texts, empty when all went well. */
    List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading);

    void save(ConfigurationSection config);

    T getValue();

    Y initItemParentEditor(GUI gui, int slot);

    void updateItemParentEditor(GUI gui);

    default void initAndUpdateItemParentEditor(GUI gui, int slot) {
        initItemParentEditor(gui, slot);
        updateItemParentEditor(gui);
    }

    /** featureClicked is the colourless name of the clicked button. */
    boolean isTheFeatureClickedParentEditor(String featureClicked);

    Y clone(FeatureParentInterface newParent);

    void reset();

    String getName();

    String getEditorName();

    /** True when the editor asks for a typed value for this feature. */
    default boolean isRequireMessage() {
        return false;
    }

    /** Sets the value from a typed message; returns the error text when the message is not valid. */
    default Optional<String> setValueFromMessage(String message) {
        return Optional.of("&cThis value can't be typed");
    }
}
