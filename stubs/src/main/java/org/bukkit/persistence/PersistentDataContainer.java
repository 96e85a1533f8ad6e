// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.NamespacedKey;

/** Values stored under namespaced keys on an entity. The real API has an interface. */
public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    /**
     * A null value is stored here; Bukkit rejects it.
     */
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { values.put(key, type.getPrimitiveType().cast(value)); }

    /** The value, null when absent; a value stored with another type throws. */
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        Object raw = values.get(key);
        if (raw != null && !type.getComplexType().isInstance(raw))
            throw new IllegalArgumentException("The found tag instance (" + raw.getClass().getSimpleName() + ") cannot store " + type.getComplexType().getSimpleName());
        return type.getComplexType().cast(raw);
    }

    public boolean isEmpty() { return values.isEmpty(); }

    /** "{key=value, ...}", as the console line "entities" prints it. */
    @Override public String toString() { return values.toString(); }
}
