/*
 * Places one bone of a spawned model in the world and then recurses into its children. setPose and
 * applyOffset share the same math. computeOffset turns the bone's origin plus the animation pivot
 * offset into a pivot relative to its parent. transformRotation combines the template, animation
 * and parent rotations. The pivot is then scaled from pixels to blocks and turned by the holder's
 * yaw before the transform is teleported. Both methods do nothing while the model has no holder.
 */
package hehehe;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class ItemModelBone extends Bone
{
    public ItemModelBone(BoneTemplate templateBone, SpawnedModel playerModel) {
        super(templateBone, playerModel);
    }

    @Override
    public void setPose(Vector parentPivot, EulerAngle parentAngle)
    {
        // Without a holder there is no anchor location, so neither this bone nor its subtree
        // moves.
        if(this.getModel().getModelHolder() == null) return;

        Vector finalPivot = this.computeOffset(parentPivot, parentAngle).clone();
        EulerAngle finalRotation = this.transformRotation(parentAngle);


        // The anchor sits 23/16 = 1.4375 blocks below the holder's location.
        Location loc = this.getModel().getModelHolder().getLocation().clone().add(0,-23d/16d,0);
        loc.setYaw(this.getModel().getModelHolder().getYaw());


        for(Bone bone : this.getChildren())
        {
            // Children get the pivot in unrotated model pixels, before the yaw turn and scaling
            // below, so every level of the tree works in the same space; each child gets its own
            // clone.
            bone.setPose(finalPivot.clone(), finalRotation);
        }

        // The pivot is turned by minus the yaw in radians so the model follows the holder's
        // facing; a yaw of 90 turns it by -π/2 around Y.
        finalPivot.rotateAroundY(-Math.toRadians(loc.getYaw()));


        // pivot is in model pixels, one block is 16 of them
        finalPivot.multiply(0.0625);
        Location finalLocation = loc.clone().add(finalPivot);

        // A fixed shift of 5/16 block on X and 0.09 block up is turned by the same yaw, so it
        // stays in line with the holder's facing.
        Vector v = new Vector(5d/16d,9d/100d,0);

        v.rotateAroundY(-Math.toRadians(loc.getYaw()));
        finalLocation.add(v);


        this.getTransform().teleport(finalLocation.clone(), finalRotation);
    }

    @Override
    public void applyOffset(Vector parentPivot, EulerAngle parentAngle)
    {
        if(this.getModel().getModelHolder() == null) return;

        Vector finalPivot = this.computeOffset(parentPivot, parentAngle).clone();
        EulerAngle finalRotation = this.transformRotation(parentAngle);

        // Unlike setPose, the yaw is not copied from getYaw here, so the turn below uses whatever
        // yaw the holder's location carries.
        Location loc = this.getModel().getModelHolder().getLocation().clone().add(0,-23d/16d,0);


        for(Bone bone : this.getChildren())
        {
            // Recursion stays on applyOffset, so the whole subtree takes this path rather than
            // setPose.
            bone.applyOffset(finalPivot.clone(), finalRotation);
        }

        finalPivot.rotateAroundY(-Math.toRadians(loc.getYaw()));


        finalPivot.multiply(0.0625);
        Location finalLocation = loc.clone().add(finalPivot);

        Vector v = new Vector(5d/16d,9d/100d,0);

        v.rotateAroundY(-Math.toRadians(loc.getYaw()));
        finalLocation.add(v);


        this.getTransform().teleport(finalLocation.clone(), finalRotation);
    }

    @Override
    public void update()
    {
        // Every model spawned on the transform is hidden on each update.
        this.getTransform().getSpawnedModels().values().forEach(SpawnedModel::hideAll);
    }

    @Override
    public void moveTo(Location location) {

    }

    /**
     * Adds the animation rotation to the template rotation one component at a time; a root bone
     * returns that sum as is. For a child, the sum is turned into a quaternion and multiplied by
     * the parent's angle (this rotation times the parent's), then converted back to Euler angles.
     * Example: a root bone with template (0,0,0) and animation (0.5,0,0) returns (0.5,0,0).
     */
    @Override
    public EulerAngle transformRotation(EulerAngle parentAngle)
    {
        EulerAngle rotation = this.getTemplate().getRotation();
        EulerAngle animationRotation = this.getModel().getAnimationHandler().getRotation(this);
        rotation = rotation.add(animationRotation.getX(), animationRotation.getY(), animationRotation.getZ());

        if(this.getParent() != null)
        {
            Quaternion startQuat = new Quaternion(parentAngle);
            Quaternion rotationQuat = new Quaternion(rotation);

            Quaternion resultQuat = rotationQuat.multiply(startQuat);

            EulerAngle resultEuler = resultQuat.toEulerAngles();

            rotation = resultEuler;
        }

        return rotation;
    }

    /**
     * A root bone's offset is its origin plus the animation pivot offset, in pixels. For a child,
     * the vector from its adjusted origin to the parent's template origin is rotated by the parent
     * rotation, using +X, -Y and -Z, and then subtracted from the parent's pivot. Example: parent
     * origin (0,8,0), child adjusted origin (0,4,0), zero parent rotation, parent pivot (0,8,0)
     * gives (0,8,0) - (0,4,0) = (0,4,0).
     */
    @Override
    public Vector computeOffset(Vector parentPivot, EulerAngle parentRotation)
    {

        Vector pivot = this.getTemplate().getOrigin().clone();
        Vector animationPivot = this.getModel().getAnimationHandler().getPivotOffset(this);
        pivot.add(animationPivot);

        if(this.getParent() != null)
        {
            pivot = this.getParent().getTemplate().getOrigin().clone().subtract(pivot);

            pivot.rotateAroundX(parentRotation.getX());
            pivot.rotateAroundY(-parentRotation.getY());
            pivot.rotateAroundZ(-parentRotation.getZ());

            pivot = parentPivot.clone().subtract(pivot);
        }

        return pivot;
    }

    @Override
    public void showTo(Player player)
    {

    }

    @Override
    public void hideFrom(Player player)
    {

    }
}
