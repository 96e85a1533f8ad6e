// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject;

import com.solviren.score.features.FeatureParentInterface;

public interface SObject<T> extends FeatureParentInterface<T, T> {

    String getId();

    T clone(FeatureParentInterface newParent);

    void save();
}
