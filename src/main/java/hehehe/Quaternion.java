/*
 * Holds a 3D rotation as a quaternion that starts as the identity. Bukkit EulerAngles come in
 * through setFromAngles, multiply composes rotations in place, and toEulerAngles turns the result
 * back into an EulerAngle. Mutators return this so calls can chain. The Y angle is negated on the
 * way in and again on the way out, so its sign survives a round trip.
 */
package hehehe;

import org.bukkit.util.EulerAngle;
import org.joml.Math;

/**
 * Quaternion Class for 3D space rotations
 */
public class Quaternion {
    /**
     * With x, y and z left at zero and w at 1, a new instance is the identity rotation.
     */
    private float qx, qy, qz;
    private float qw = 1;

    public Quaternion() {

    }

    public Quaternion(EulerAngle angle) {
        this.setFromAngles((float) angle.getX(), (float) angle.getY(), (float) angle.getZ());
    }

    /**
     * Uses half-angle sines and cosines per axis, with Y scaled by -0.5 so its sign is flipped.
     * Example: (π, 0, 0) gives cx 0, sx 1, and every Y and Z cosine 1 and sine 0, so the result is
     * x 1, y 0, z 0, w 0.
     */
    public Quaternion setFromAngles(float x, float y, float z) {
        double cx = Math.cos(x * 0.5);
        double cy = Math.cos(y * -0.5);
        double cz = Math.cos(z * 0.5);
        double sx = Math.sin(x * 0.5);
        double sy = Math.sin(y * -0.5);
        double sz = Math.sin(z * 0.5);

        this.qx = (float) (sx * cy * cz + cx * sy * sz);
        this.qy = (float) (cx * sy * cz - sx * cy * sz);
        this.qz = (float) (cx * cy * sz + sx * sy * cz);
        this.qw = (float) (cx * cy * cz - sx * sy * sz);

        return this;
    }

    public Quaternion setEuler(EulerAngle angle) {
        return this.setFromAngles((float) angle.getX(), (float) angle.getY(), (float) angle.getZ());
    }

    /**
     * Writes the Hamilton product this × value into this. Each fma(a, b, c) is a·b + c, and all
     * four sums are computed before set runs, so value may be this itself.
     */
    public Quaternion multiply(Quaternion value) {
        return this.set(
                Math.fma(this.qw, value.getX(), Math.fma(this.qx, value.getW(), Math.fma(this.qy, value.getZ(), -(this.qz * value.getY()))))
                , Math.fma(this.qw, value.getY(), Math.fma(-this.qx, value.getZ(), Math.fma(this.qy, value.getW(), this.qz * value.getX())))
                , Math.fma(this.qw, value.getZ(), Math.fma(this.qx, value.getY(), Math.fma(-this.qy, value.getX(), this.qz * value.getW())))
                , Math.fma(this.qw, value.getW(), Math.fma(-this.qx, value.getX(), Math.fma(-this.qy, value.getY(), -(this.qz * value.getZ()))))
        );
    }

    public Quaternion set(float x, float y, float z, float w) {
        this.qx = x;
        this.qy = y;
        this.qz = z;
        this.qw = w;
        return this;
    }

    public EulerAngle toEulerAngles() {
        double eulerx, eulery, eulerz;
        final double x2 = this.qx + this.qx;
        final double y2 = this.qy + this.qy;
        final double z2 = this.qz + this.qz;
        final double xx = this.qx * x2;
        final double xy = this.qx * y2;
        final double xz = this.qx * z2;
        final double yy = this.qy * y2;
        final double yz = this.qy * z2;
        final double zz = this.qz * z2;
        final double wx = this.qw * x2;
        final double wy = this.qw * y2;
        final double wz = this.qw * z2;
        final double dm11 = 1.0 - (yy + zz);
        final double dm12 = xy - wz;
        final double dm13 = xz + wy;
        final double dm22 = 1.0 - (xx + zz);
        final double dm23 = yz - wx;
        final double dm32 = yz + wx;
        final double dm33 = 1.0 - (xx + yy);

        // Clamping keeps asin in range when rounding pushes dm13 just past 1 (JOML takes the
        // bounds first).
        eulery = Math.asin(Math.clamp(-1., 1., dm13));
        // Near ±1 the Y angle is ±90° and X and Z turn about one axis, so Z is pinned to 0 and X
        // alone is read from dm32 and dm22.
        if (Math.abs(dm13) < 0.9999999) {
            eulerx = Math.atan2(-dm23, dm33);
            eulerz = Math.atan2(-dm12, dm11);
        } else {
            eulerx = Math.atan2(dm32, dm22);
            eulerz = 0.0;
        }
        // Y is negated back here to undo the flip in setFromAngles.
        return new EulerAngle(eulerx, -eulery, eulerz);
    }

    public float getW() {
        return qw;
    }

    public float getX() {
        return qx;
    }

    public float getY() {
        return qy;
    }

    public float getZ() {
        return qz;
    }
}
