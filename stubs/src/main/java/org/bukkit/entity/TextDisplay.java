// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import org.bukkit.Location;
import org.bukkit.Server;

public class TextDisplay extends Display {
    private Component text;

    public TextDisplay(Location location) { super(EntityType.TEXT_DISPLAY, location); }

    public String getText() { return text == null ? null : Server.plainText(text); }
    public void setText(String text) { this.text = text == null ? null : Component.text(text); }
    public Component text() { return text == null ? Component.empty() : text; }
    public void text(Component text) { this.text = text; }
}
