// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.util.Transformation;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Display extends Entity {
    /** Block and sky light levels (0-15) that override the display's lighting. */
    public record Brightness(int getBlockLight, int getSkyLight) {}

    private Transformation transformation = new Transformation(new Vector3f(), new Quaternionf(), new Vector3f(1, 1, 1), new Quaternionf());

    protected Display(EntityType type, Location location) { super(type, location); }

    /** A copy: change it and set it back. */
    public Transformation getTransformation() { return copy(transformation); }
    public void setTransformation(Transformation t) { transformation = copy(t); }

    private static Transformation copy(Transformation t) {
        return new Transformation(t.getTranslation(), t.getLeftRotation(), t.getScale(), t.getRightRotation());
    }

    public void setInterpolationDuration(int duration) { settings.put("interpolationDuration", duration); }
    public void setInterpolationDelay(int ticks) { settings.put("interpolationDelay", ticks); }
    public void setViewRange(float range) { settings.put("viewRange", range); }
    /**
     * Levels outside 0-15 pass here; Bukkit's Brightness constructor rejects them.
     */
    public void setBrightness(Brightness brightness) { settings.put("brightness", brightness.getBlockLight() + "/" + brightness.getSkyLight()); }
    public void setGlowColorOverride(Color color) { settings.put("glowColor", color.asRGB()); }
}
