// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.util.Transformation;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Display extends Entity {
    /** Block and sky light levels (0-15) that override the display's lighting. */
    public static class Brightness {
        private final int blockLight, skyLight;

        public Brightness(int blockLight, int skyLight) {
            if (blockLight < 0 || blockLight > 15) throw new IllegalArgumentException("Block brightness out of range: " + blockLight);
            if (skyLight < 0 || skyLight > 15) throw new IllegalArgumentException("Sky brightness out of range: " + skyLight);
            this.blockLight = blockLight;
            this.skyLight = skyLight;
        }

        public int getBlockLight() { return blockLight; }
        public int getSkyLight() { return skyLight; }
        @Override public boolean equals(Object o) { return o instanceof Brightness b && b.blockLight == blockLight && b.skyLight == skyLight; }
        @Override public int hashCode() { return 31 * blockLight + skyLight; }
        @Override public String toString() { return "Brightness{blockLight=" + blockLight + ", skyLight=" + skyLight + "}"; }
    }

    private Transformation transformation = new Transformation(new Vector3f(), new Quaternionf(), new Vector3f(1, 1, 1), new Quaternionf());
    private int interpolationDuration, interpolationDelay;
    private float viewRange = 1.0f;
    private Brightness brightness;
    private Color glowColorOverride;

    protected Display(EntityType type, Location location) { super(type, location); }

    /** A copy: change it and set it back. */
    public Transformation getTransformation() {
        Transformation t = transformation;
        return new Transformation(t.getTranslation(), t.getLeftRotation(), t.getScale(), t.getRightRotation());
    }

    public void setTransformation(Transformation t) {
        transformation = new Transformation(t.getTranslation(), t.getLeftRotation(), t.getScale(), t.getRightRotation());
    }

    public int getInterpolationDuration() { return interpolationDuration; }
    public void setInterpolationDuration(int duration) { this.interpolationDuration = duration; }
    public int getInterpolationDelay() { return interpolationDelay; }
    public void setInterpolationDelay(int ticks) { this.interpolationDelay = ticks; }
    public float getViewRange() { return viewRange; }
    public void setViewRange(float range) { this.viewRange = range; }
    public Brightness getBrightness() { return brightness; }
    public void setBrightness(Brightness brightness) { this.brightness = brightness; }
    public Color getGlowColorOverride() { return glowColorOverride; }
    public void setGlowColorOverride(Color color) { this.glowColorOverride = color; }
}
