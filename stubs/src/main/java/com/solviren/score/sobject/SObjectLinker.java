// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject;

import org.bukkit.entity.Player;

public interface SObjectLinker<T extends SObject> {

    void openEditor(Player player, T object);
}
