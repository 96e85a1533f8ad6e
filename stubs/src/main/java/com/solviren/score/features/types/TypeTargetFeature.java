// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;

import java.util.Optional;

public class TypeTargetFeature extends UncoloredStringFeature {

    public TypeTargetFeature(FeatureParentInterface parent, Optional<String> defaultValue, FeatureSettingsInterface featureSettings) {
        super(parent, defaultValue, featureSettings, false);
    }
}
