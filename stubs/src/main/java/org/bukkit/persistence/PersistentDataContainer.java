// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.NamespacedKey;

/** Values stored under namespaced keys on an entity or item. The real API has an interface. */
public class PersistentDataContainer implements PersistentDataAdapterContext {
    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        if (key == null || type == null || value == null) throw new IllegalArgumentException("The key, type and value cannot be null");
        values.put(key, type.toPrimitive(value, this));
    }

    public <P, C> boolean has(NamespacedKey key, PersistentDataType<P, C> type) {
        Object raw = values.get(key);
        return raw != null && type.getPrimitiveType().isInstance(raw);
    }

    public boolean has(NamespacedKey key) { return values.containsKey(key); }

    /** The value, null when absent; a value stored with another type throws. */
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        Object raw = values.get(key);
        if (raw == null) return null;
        if (!type.getPrimitiveType().isInstance(raw))
            throw new IllegalArgumentException("The found tag instance (" + raw.getClass().getSimpleName() + ") cannot store " + type.getPrimitiveType().getSimpleName());
        return type.fromPrimitive(type.getPrimitiveType().cast(raw), this);
    }

    public <P, C> C getOrDefault(NamespacedKey key, PersistentDataType<P, C> type, C defaultValue) {
        C value = has(key, type) ? get(key, type) : null;
        return value != null ? value : defaultValue;
    }

    public Set<NamespacedKey> getKeys() { return new LinkedHashSet<>(values.keySet()); }
    public void remove(NamespacedKey key) { values.remove(key); }
    public boolean isEmpty() { return values.isEmpty(); }
    public PersistentDataAdapterContext getAdapterContext() { return this; }
    @Override public PersistentDataContainer newPersistentDataContainer() { return new PersistentDataContainer(); }

    public void copyTo(PersistentDataContainer other, boolean replace) {
        for (Map.Entry<NamespacedKey, Object> e : values.entrySet()) {
            if (replace || !other.values.containsKey(e.getKey())) other.values.put(e.getKey(), e.getValue());
        }
    }

    @Override public boolean equals(Object o) { return o instanceof PersistentDataContainer c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
