// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * Something that holds features: an object with its file, or a group of features.
 */
public interface FeatureParentInterface<T, Y> {

    List<FeatureInterface> getFeatures();

    FeatureInterface getFeature(FeatureSettingsInterface featureSettingsInterface);

    FeatureInterface getFeatureWithName(String name);

    /** A text telling where the features are, used in error messages. */
    String getParentInfo();

    ConfigurationSection getConfigurationSection();

    File getFile();

    /** Pushes the features of this (edited) copy into its parent's original. */
    void reload();

    void openBackEditor(Player player);

    void openEditor(Player player);
}
