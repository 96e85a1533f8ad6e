// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.types;

import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;

import java.util.Optional;

/** An RGB colour as one integer from 0 to 0xFFFFFF. */
public class ColorIntegerFeature extends OptionalFeature<Integer, ColorIntegerFeature> {

    public ColorIntegerFeature(FeatureParentInterface parent, Optional<Integer> defaultValue, FeatureSettingsInterface featureSettings) {
        super(parent, defaultValue, featureSettings);
    }

    protected Optional<Integer> parse(String text) {
        try {
            int color = Integer.parseInt(text.trim());
            return color >= 0 && color <= 0xFFFFFF ? Optional.of(color) : Optional.empty();
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    protected String kind() {
        return "color (0 to 16777215)";
    }

    protected ColorIntegerFeature newInstance(FeatureParentInterface newParent) {
        return new ColorIntegerFeature(newParent, Optional.empty(), getFeatureSettings());
    }
}
