// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public interface FeatureParentInterface<T, Y> {

    List<FeatureInterface> getFeatures();

    default FeatureInterface getFeature(FeatureSettingsInterface featureSettingsInterface) {
        for (FeatureInterface feature : getFeatures()) {
            if (feature instanceof FeatureAbstract && ((FeatureAbstract) feature).getFeatureSettings() == featureSettingsInterface) return feature;
        }
        return null;
    }

    default FeatureInterface getFeatureWithName(String name) {
        for (FeatureInterface feature : getFeatures()) {
            if (feature.getName().equals(name)) return feature;
        }
        return null;
    }

    String getParentInfo();

    ConfigurationSection getConfigurationSection();

    File getFile();

    void reload();

    void openBackEditor(Player player);

    void openEditor(Player player);
}
