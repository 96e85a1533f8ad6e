package com.solviren.myfurniture.__animateddisplay__.aqua.model.animation;

import hehehe.Bone;

import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * Plays the animations of one spawned model and tells each bone its animated rotation and pivot
 * offset at the moment.
 */
public interface AnimationHandler {

    /**
     * Starts the named animation from its beginning; speed 1 is real time, 2 twice as fast.
     */
    void playAnimation(String name, double speed);

    /**
     * Afterwards every bone reads zero rotation and zero offset.
     */
    void stopAnimation();

    /**
     * Advances the playing animation by one server tick (1/20 s times the speed).
     */
    void tick();

    /**
     * @return the bone's animated rotation in radians, zero when nothing plays
     */
    EulerAngle getRotation(Bone bone);

    /**
     * @return the bone's animated pivot offset in model units, zero when nothing plays
     */
    Vector getPivotOffset(Bone bone);
}
