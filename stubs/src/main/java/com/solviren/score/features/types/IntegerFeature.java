// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;

import java.util.Optional;

public class IntegerFeature extends OptionalFeature<Integer, IntegerFeature> {

    public IntegerFeature(FeatureParentInterface parent, Optional<Integer> defaultValue, FeatureSettingsInterface featureSettings) {
        super(parent, defaultValue, featureSettings, "integer", text -> Integer.parseInt(text.trim()));
    }
}
