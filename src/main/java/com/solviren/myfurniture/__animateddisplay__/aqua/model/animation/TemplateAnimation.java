package com.solviren.myfurniture.__animateddisplay__.aqua.model.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * A named animation of a model template: per bone (by the bone's name), keyframes of rotation and
 * of position over time. Times are in seconds from the start; rotations are in radians and are
 * added to the bone's template rotation; positions are in model units (1/16 block) and are added
 * to the bone's origin. Between two keyframes the value is interpolated linearly; before the first
 * and after the last keyframe the nearest keyframe holds, and a bone without keyframes stays zero.
 */
public class TemplateAnimation {

    private final String name;
    private final double length;
    private final boolean loop;
    /**
     * Bone name to keyframes sorted by time, each value x, y, z; the sorting lets floorEntry and
     * ceilingEntry find the neighbours.
     */
    private final Map<String, NavigableMap<Double, double[]>> rotations = new HashMap<>();
    private final Map<String, NavigableMap<Double, double[]>> positions = new HashMap<>();

    /**
     * @param length length in seconds; a looping animation starts again after it, any other stops
     */
    public TemplateAnimation(String name, double length, boolean loop) {
        this.name = name;
        this.length = length;
        this.loop = loop;
    }

    public String getName() {
        return name;
    }

    public double getLength() {
        return length;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Adds (or replaces) the rotation keyframe of a bone at the given time; returns this.
     */
    public TemplateAnimation addRotation(String boneName, double time, EulerAngle rotation) {
        // A second keyframe at the same time replaces the first.
        rotations.computeIfAbsent(boneName, k -> new TreeMap<>())
                .put(time, new double[]{rotation.getX(), rotation.getY(), rotation.getZ()});
        return this;
    }

    /**
     * Adds (or replaces) the position keyframe of a bone at the given time; returns this.
     */
    public TemplateAnimation addPosition(String boneName, double time, Vector position) {
        positions.computeIfAbsent(boneName, k -> new TreeMap<>())
                .put(time, new double[]{position.getX(), position.getY(), position.getZ()});
        return this;
    }

    public EulerAngle getRotation(String boneName, double time) {
        double[] value = interpolate(rotations.get(boneName), time);
        return new EulerAngle(value[0], value[1], value[2]);
    }

    public Vector getPosition(String boneName, double time) {
        double[] value = interpolate(positions.get(boneName), time);
        return new Vector(value[0], value[1], value[2]);
    }

    private static double[] interpolate(NavigableMap<Double, double[]> keyframes, double time) {
        // An unknown bone, or one without keyframes, gives zero.
        if (keyframes == null || keyframes.isEmpty()) return new double[3];
        Map.Entry<Double, double[]> before = keyframes.floorEntry(time);
        Map.Entry<Double, double[]> after = keyframes.ceilingEntry(time);
        // Before the first keyframe; the map is not empty, so ceilingEntry finds one.
        if (before == null) return after.getValue().clone();
        // After the last keyframe, or exactly on one. The stored array is cloned, never handed
        // out.
        if (after == null || after.getKey().equals(before.getKey())) return before.getValue().clone();
        // Keyframes 0 at 1 s and 2 at 3 s, time 1.5: t = 0.25, value 0.5.
        double t = (time - before.getKey()) / (after.getKey() - before.getKey());
        double[] result = new double[3];
        for (int i = 0; i < 3; i++) {
            result[i] = before.getValue()[i] + (after.getValue()[i] - before.getValue()[i]) * t;
        }
        return result;
    }
}
