// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Location;

public class Minecart extends Entity {
    public Minecart(Location location) { this(EntityType.MINECART, location); }
    protected Minecart(EntityType type, Location location) { super(type, location); }
}
