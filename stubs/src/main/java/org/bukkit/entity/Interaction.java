// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Location;

public class Interaction extends Entity {
    private float width = 1, height = 1;

    public Interaction(Location location) { super(EntityType.INTERACTION, location); }

    public float getInteractionWidth() { return width; }
    public void setInteractionWidth(float width) { this.width = width; }
    public float getInteractionHeight() { return height; }
    public void setInteractionHeight(float height) { this.height = height; }
}
