// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.api.executableitems.config;

import java.util.Optional;

public interface ExecutableItemsManagerInterface {

    Optional<ExecutableItemInterface> getExecutableItem(String id);
}
