// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.persistence;

public interface PersistentDataAdapterContext {
    PersistentDataContainer newPersistentDataContainer();
}
