// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.api.executableitems;

import com.solviren.score.api.executableitems.config.ExecutableItemsManager;
import com.solviren.score.api.executableitems.config.ExecutableItemsManagerInterface;

/** The entry to the ExecutableItems plug-in's items. */
public final class ExecutableItemsAPI {

    private static final ExecutableItemsManagerInterface MANAGER = new ExecutableItemsManager();

    private ExecutableItemsAPI() {
    }

    public static ExecutableItemsManagerInterface getExecutableItemsManager() {
        return MANAGER;
    }
}
