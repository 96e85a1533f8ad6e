// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.*;

import java.util.Optional;

public class ColorIntegerFeature extends OptionalFeature<Integer, ColorIntegerFeature> {

    public ColorIntegerFeature(FeatureParentInterface parent, Optional<Integer> defaultValue, FeatureSettingsInterface featureSettings) {
        super(parent, defaultValue, featureSettings, "color (0 to 16777215)", ColorIntegerFeature::parseColor);
    }

    private static Integer parseColor(String text) {
        int color = Integer.parseInt(text.trim());
        return color >= 0 && color <= 0xFFFFFF ? color : null;
    }
}
