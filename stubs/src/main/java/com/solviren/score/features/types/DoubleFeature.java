// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;

import java.util.Optional;

public class DoubleFeature extends OptionalFeature<Double, DoubleFeature> {

    public DoubleFeature(FeatureParentInterface parent, Optional<Double> defaultValue, FeatureSettingsInterface featureSettings) {
        super(parent, defaultValue, featureSettings);
    }

    protected Optional<Double> parse(String text) {
        try {
            return Optional.of(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    protected String kind() {
        return "number";
    }

    protected DoubleFeature newInstance(FeatureParentInterface newParent) {
        return new DoubleFeature(newParent, Optional.empty(), getFeatureSettings());
    }
}
