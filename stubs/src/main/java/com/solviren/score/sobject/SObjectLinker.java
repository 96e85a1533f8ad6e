// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject;

import org.bukkit.entity.Player;

/** Links a file menu to the editor of the objects it lists. */
public interface SObjectLinker<T extends SObject> {

    void openEditor(Player player, T object);
}
