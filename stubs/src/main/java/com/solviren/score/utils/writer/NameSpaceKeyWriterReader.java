// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.writer;

import java.util.Optional;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.*;
import org.bukkit.plugin.Plugin;

public final class NameSpaceKeyWriterReader {

    private static NamespacedKey key(Plugin plugin, String key) {
        return new NamespacedKey(plugin, key.toLowerCase());
    }

    public static Optional<String> readString(Plugin plugin, PersistentDataContainer container, String key) {
        return Optional.ofNullable(container.get(key(plugin, key), PersistentDataType.STRING));
    }

    public static void writeString(Plugin plugin, PersistentDataContainer container, String key, String value) {
        container.set(key(plugin, key), PersistentDataType.STRING, value);
    }

    public static Optional<Integer> readInteger(Plugin plugin, PersistentDataContainer container, String key) {
        return Optional.ofNullable(container.get(key(plugin, key), PersistentDataType.INTEGER));
    }

    public static void writeInteger(Plugin plugin, PersistentDataContainer container, String key, int value) {
        container.set(key(plugin, key), PersistentDataType.INTEGER, value);
    }
}
