// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Location;

public class TextDisplay extends Display {
    public TextDisplay(Location location) { super(EntityType.TEXT_DISPLAY, location); }
}
