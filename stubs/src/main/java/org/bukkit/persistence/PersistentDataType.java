// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.persistence;

/** How a value C is stored as a primitive P; the stand-in has the primitive types only (P = C). */
public interface PersistentDataType<P, C> {
    PersistentDataType<Integer, Integer> INTEGER = new PrimitivePersistentDataType<>(Integer.class);
    PersistentDataType<String, String> STRING = new PrimitivePersistentDataType<>(String.class);

    Class<P> getPrimitiveType();
    Class<C> getComplexType();

    record PrimitivePersistentDataType<P>(Class<P> getPrimitiveType) implements PersistentDataType<P, P> {
        @Override public Class<P> getComplexType() { return getPrimitiveType; }
    }
}
