package com.solviren.myfurniture.__animateddisplay__.aqua.model.animation;

import hehehe.Bone;
import hehehe.SpawnedModel;

import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * Plays one animation at a time, taken by name from the model's template.
 */
public class DefaultAnimationHandler implements AnimationHandler {

    /**
     * At speed 2, one tick advances the animation by 0.1 s.
     */
    private static final double SECONDS_PER_TICK = 1d / 20d;

    private final SpawnedModel model;
    private TemplateAnimation animation = null;
    private double speed = 1;
    /**
     * Seconds into the playing animation.
     */
    private double time = 0;

    public DefaultAnimationHandler(SpawnedModel model) {
        this.model = model;
    }

    /**
     * A name the template does not have stops whatever was playing, so nothing plays.
     */
    @Override
    public void playAnimation(String name, double speed) {
        this.animation = model.getTemplate().getAnimation(name);
        this.speed = speed;
        // A negative speed plays backwards, so it starts at the end: a 2 s animation at speed -1
        // begins at 2.
        this.time = speed < 0 && animation != null ? animation.getLength() : 0;
    }

    @Override
    public void stopAnimation() {
        this.animation = null;
        this.time = 0;
    }

    /**
     * A looping animation wraps around its length; any other stops once past either end.
     */
    @Override
    public void tick() {
        if (animation == null) return;
        time += speed * SECONDS_PER_TICK;
        double length = animation.getLength();
        // Both ends are inclusive, so a time of exactly length is still shown.
        if (time >= 0 && time <= length) return;
        // length > 0 avoids a NaN from % 0; a zero-length loop stops instead.
        if (animation.isLoop() && length > 0) {
            // The second modulo keeps backward play non-negative: length 2, time -0.05 gives 1.95.
            time = ((time % length) + length) % length;
        } else {
            stopAnimation();
        }
    }

    @Override
    public EulerAngle getRotation(Bone bone) {
        if (animation == null) return EulerAngle.ZERO;
        return animation.getRotation(bone.getTemplate().getName(), time);
    }

    @Override
    public Vector getPivotOffset(Bone bone) {
        if (animation == null) return new Vector();
        return animation.getPosition(bone.getTemplate().getName(), time);
    }
}
