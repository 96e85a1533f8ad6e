// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.api.executableitems.config;

import com.solviren.score.features.custom.activators.group.ActivatorsFeature;

public interface ExecutableItemInterface {

    String getId();

    ActivatorsFeature getActivators();
}
