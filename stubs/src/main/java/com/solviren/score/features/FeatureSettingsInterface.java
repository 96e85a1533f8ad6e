// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import org.bukkit.Material;

public interface FeatureSettingsInterface {

    String getName();

    String getEditorName();

    String[] getEditorDescription();

    Material getEditorMaterial();
}
