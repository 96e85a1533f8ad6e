// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import java.util.Locale;
import java.util.function.Function;
import org.bukkit.Location;
import org.bukkit.entity.minecart.StorageMinecart;

public enum EntityType {
    ITEM_DISPLAY(ItemDisplay.class, ItemDisplay::new),
    TEXT_DISPLAY(TextDisplay.class, TextDisplay::new),
    ARMOR_STAND(ArmorStand.class, ArmorStand::new),
    INTERACTION(Interaction.class, Interaction::new),
    CHEST_MINECART(StorageMinecart.class, StorageMinecart::new),
    MINECART(Minecart.class, Minecart::new),
    SHULKER(LivingEntity.class, null),
    ZOMBIE(LivingEntity.class, null),
    PIG(LivingEntity.class, null),
    ITEM_FRAME(Entity.class, null),
    PLAYER(Player.class, null),
    UNKNOWN(null, null);

    private final Class<? extends Entity> entityClass;
    private final Function<Location, Entity> factory;

    EntityType(Class<? extends Entity> entityClass, Function<Location, Entity> factory) {
        this.entityClass = entityClass;
        this.factory = factory;
    }

    public Class<? extends Entity> getEntityClass() { return entityClass; }
    public boolean isSpawnable() { return this != PLAYER && this != UNKNOWN; }
    public boolean isAlive() { return entityClass != null && LivingEntity.class.isAssignableFrom(entityClass); }
    public String getName() { return this == UNKNOWN ? null : name().toLowerCase(Locale.ROOT); }

    /** Stand-in: a new (not yet spawned) entity of this type. */
    public Entity create(Location location) {
        if (factory != null) return factory.apply(location);
        return isAlive() ? new LivingEntity(this, location) : new Entity(this, location);
    }
}
