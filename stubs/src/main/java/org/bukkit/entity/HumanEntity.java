// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;

/** The stand-in keeps the player's state in Player; this layer is only the type the API names. */
public abstract class HumanEntity extends Entity {
    protected HumanEntity(EntityType type, Location location, UUID uuid) { super(type, location, uuid); }
}
