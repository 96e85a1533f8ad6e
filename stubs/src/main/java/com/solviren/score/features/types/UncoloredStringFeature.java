// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;

import java.util.Optional;

/** A text kept as typed, colour codes included. */
public class UncoloredStringFeature extends OptionalFeature<String, UncoloredStringFeature> {

    private final boolean notSaveIfEqualsToDefaultValue;

    public UncoloredStringFeature(FeatureParentInterface parent, Optional<String> defaultValue, FeatureSettingsInterface featureSettings, boolean notSaveIfEqualsToDefaultValue) {
        super(parent, defaultValue, featureSettings);
        this.notSaveIfEqualsToDefaultValue = notSaveIfEqualsToDefaultValue;
    }

    protected Optional<String> parse(String text) {
        return Optional.of(text);
    }

    protected String kind() {
        return "text";
    }

    protected UncoloredStringFeature newInstance(FeatureParentInterface newParent) {
        return new UncoloredStringFeature(newParent, Optional.empty(), getFeatureSettings(), notSaveIfEqualsToDefaultValue);
    }
}
