// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import java.util.function.Function;
import org.bukkit.Location;
import org.bukkit.entity.minecart.StorageMinecart;

public enum EntityType {
    ITEM_DISPLAY(ItemDisplay.class, ItemDisplay::new),
    TEXT_DISPLAY(TextDisplay.class, TextDisplay::new),
    CHEST_MINECART(StorageMinecart.class, StorageMinecart::new),
    /**
     * Bukkit gives Shulker.class here, not plain Entity.
     */
    SHULKER(Entity.class, null),
    PLAYER(Player.class, null);

    private final Class<? extends Entity> entityClass;
    private final Function<Location, Entity> factory;

    EntityType(Class<? extends Entity> entityClass, Function<Location, Entity> factory) {
        this.entityClass = entityClass;
        this.factory = factory;
    }

    public Class<? extends Entity> getEntityClass() { return entityClass; }
    public boolean isSpawnable() { return this != PLAYER; }

    /** Stand-in: a new (not yet spawned) entity of this type. */
    public Entity create(Location location) { return factory != null ? factory.apply(location) : new Entity(this, location); }
}
