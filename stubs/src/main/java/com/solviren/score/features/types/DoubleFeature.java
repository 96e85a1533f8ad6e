// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;

import java.util.Optional;

public class DoubleFeature extends OptionalFeature<Double, DoubleFeature> {

    public DoubleFeature(FeatureParentInterface parent, Optional<Double> defaultValue, FeatureSettingsInterface featureSettings) {
        super(parent, defaultValue, featureSettings, "number", text -> Double.parseDouble(text.trim()));
    }
}
