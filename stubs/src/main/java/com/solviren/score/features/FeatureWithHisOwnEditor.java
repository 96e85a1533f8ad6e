// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

/**
 * A group of features with an editor of its own: clicking its button opens that editor.
 */
public abstract class FeatureWithHisOwnEditor<T, Y, G, M> extends FeatureAbstract<T, Y> implements FeatureParentInterface<T, Y> {

    public FeatureWithHisOwnEditor(FeatureParentInterface parent, FeatureSettingsInterface featureSettings) {
        super(parent, featureSettings);
    }

    public FeatureInterface getFeature(FeatureSettingsInterface featureSettingsInterface) {
        for (FeatureInterface feature : getFeatures()) {
            if (feature instanceof FeatureAbstract && ((FeatureAbstract) feature).getFeatureSettings() == featureSettingsInterface) return feature;
        }
        return null;
    }

    public FeatureInterface getFeatureWithName(String name) {
        for (FeatureInterface feature : getFeatures()) {
            if (feature.getName().equals(name)) return feature;
        }
        return null;
    }
}
