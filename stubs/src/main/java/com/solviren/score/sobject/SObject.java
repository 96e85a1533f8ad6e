// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject;

import com.solviren.score.features.FeatureParentInterface;

/** An object that a manager keeps and a menu lists, known by its id. */
public interface SObject<T> extends FeatureParentInterface<T, T> {

    String getId();

    /** A copy for an editor, under that parent. */
    T clone(FeatureParentInterface newParent);

    /** Writes the object where it is kept. */
    void save();
}
