// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

public abstract class FeatureWithHisOwnEditor<T, Y, G, M> extends FeatureAbstract<T, Y> implements FeatureParentInterface<T, Y> {

    public FeatureWithHisOwnEditor(FeatureParentInterface parent, FeatureSettingsInterface featureSettings) {
        super(parent, featureSettings);
    }
}
