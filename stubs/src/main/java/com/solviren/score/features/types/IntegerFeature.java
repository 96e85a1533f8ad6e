// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;

import java.util.Optional;

public class IntegerFeature extends OptionalFeature<Integer, IntegerFeature> {

    public IntegerFeature(FeatureParentInterface parent, Optional<Integer> defaultValue, FeatureSettingsInterface featureSettings) {
        super(parent, defaultValue, featureSettings);
    }

    protected Optional<Integer> parse(String text) {
        try {
            return Optional.of(Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    protected String kind() {
        return "integer";
    }

    protected IntegerFeature newInstance(FeatureParentInterface newParent) {
        return new IntegerFeature(newParent, Optional.empty(), getFeatureSettings());
    }
}
