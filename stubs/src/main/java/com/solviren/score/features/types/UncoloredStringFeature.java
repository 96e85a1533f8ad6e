// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;

import java.util.Optional;

public class UncoloredStringFeature extends OptionalFeature<String, UncoloredStringFeature> {

    public UncoloredStringFeature(FeatureParentInterface parent, Optional<String> defaultValue, FeatureSettingsInterface featureSettings, boolean notSaveIfEqualsToDefaultValue) {
        super(parent, defaultValue, featureSettings, "text", text -> text);
    }
}
