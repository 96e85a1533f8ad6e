/*
 * Poses one bone of a display model. The bone's pivot and rotation are computed in model units
 * from its template, the animation handler and the parent's pivot and rotation. Each bone passes
 * these model-space values down to its children before turning its own pivot into a world location
 * around the holder, scaled by 1/16 per unit. setPose moves and rotates the entity; applyOffset
 * only recomputes the transform and refreshes an existing entity.
 */
package hehehe;

import com.solviren.score.SolvirenDev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class DisplayModelBone extends Bone {

    public DisplayModelBone(BoneTemplate templateBone, SpawnedModel spawnedModel) {
        super(templateBone, spawnedModel);
    }


    @Override
    public void setPose(Vector parentPivot, EulerAngle parentAngle) {
        // Without an entity or holder the method returns early, so none of this bone's children
        // are posed either.
        if (getEntity() == null) {
            SolvirenDev.testMsg("BoneEntity is null", true);
            return;
        }

        ModelHolder modelHolder = getModel().getModelHolder();
        if (modelHolder == null) {
            SolvirenDev.testMsg("ModelHolder is null", true);
            return;
        }

        Location loc = getModel().getModelHolder().getLocation().clone();
        loc.add(0, -1.4375, 0);
        // The yaw comes from the holder's getYaw, which subclasses may override; applyOffset
        // instead uses the location's yaw and applies no downward shift.
        loc.setYaw(getModel().getModelHolder().getYaw());

        // Cloned because rotateAroundY and multiply below change the vector in place.
        final Vector finalPivot = computeOffset(parentPivot, parentAngle).clone();
        final EulerAngle finalRotation = transformRotation(parentAngle);


        for (Bone bone : getChildren()) {
            // Children get the pivot while it is still in model units, each with its own clone,
            // before this bone converts it to world space.
            bone.setPose(finalPivot.clone(), finalRotation);
        }

        finalPivot.rotateAroundY(-Math.toRadians(loc.getYaw()));
        // Example: pivot (16,8,0) at yaw 0 becomes (1,0.5,0) blocks.
        finalPivot.multiply(0.0625);
        Location finalLocation = loc.clone().add(finalPivot);
        getTransform().setLocationAndRotation(finalLocation.clone(), finalRotation);
        SolvirenDev.testMsg("Bone " + getTemplate().getName() + " finalRot " + finalRotation.getX() + " " + finalRotation.getY() + " " + finalRotation.getZ(), true);
        // The rotation is set before the teleport, so the entity moves with its new arm rotation
        // already applied.
        getEntity().setRightRotation(finalRotation);
        getEntity().teleport(finalLocation);
    }

    @Override
    public void applyOffset(Vector parentPivot, EulerAngle parentAngle) {
        if (getModel().getModelHolder() == null) {
            return;
        }

        Location loc = getModel().getModelHolder().getLocation().clone();

        final Vector finalPivot = computeOffset(parentPivot, parentAngle).clone();
        final EulerAngle finalRotation = transformRotation(parentAngle);


        for (Bone bone : getChildren()) {
            bone.applyOffset(finalPivot.clone(), finalRotation);
        }

        // update reads getEntity without a null check, so it is only called when an entity exists.
        if(getEntity() != null) {
            update();
        }
        finalPivot.rotateAroundY(-Math.toRadians(loc.getYaw()));
        finalPivot.multiply(0.0625);
        loc.add(finalPivot);
        getTransform().setLocationAndRotation(loc.clone(), finalRotation);
    }

    @Override
    public void update() {
        // Shows the entity to every online player, pushes an update, then calls hideAll on every
        // model held by this bone's transform.
        Bukkit.getOnlinePlayers().forEach(p ->  getEntity().showTo(p));
        getEntity().update();
        getTransform().getSpawnedModels().values().forEach(SpawnedModel::hideAll);
    }

    @Override
    public void moveTo(Location location) {
        if (getEntity() != null) getEntity().teleport(location);
    }

    @Override
    public EulerAngle transformRotation(EulerAngle parentAngle) {
        EulerAngle rotation = getTemplate().getRotation();
        EulerAngle animationRotation = getModel().getAnimationHandler().getRotation(this);
        rotation = rotation.add(animationRotation.getX(), animationRotation.getY(), animationRotation.getZ());
        if (getParent() != null || getModel().getModelHolder() instanceof BoneTransform) {
            Quaternion startQuat = new Quaternion(parentAngle);
            Quaternion rotationQuat = new Quaternion(rotation);
            // Quaternion products depend on order: here the bone's rotation is applied as the left
            // factor over the parent's.
            Quaternion resultQuat = rotationQuat.multiply(startQuat);
            EulerAngle resultEuler = resultQuat.toEulerAngles();

            rotation = resultEuler;
        }

        return rotation;
    }

    @Override
    public Vector computeOffset(Vector parentPivot, EulerAngle parentRotation) {
        Vector pivot = getTemplate().getOrigin().clone();
        Vector animationPivot = getModel().getAnimationHandler().getPivotOffset(this);
        pivot = pivot.add(animationPivot);

        if (getParent() != null) {
            pivot = getParent().getTemplate().getOrigin().clone().subtract(pivot);
            pivot.rotateAroundX(parentRotation.getX());
            pivot.rotateAroundY(-parentRotation.getY());
            pivot.rotateAroundZ(-parentRotation.getZ());
            pivot = parentPivot.clone().subtract(pivot);
        }
        return pivot;
    }

    @Override
    public void showTo(Player player) {
        getEntity().updateFor(player);
    }

    @Override
    public void hideFrom(Player player) {
        getEntity().getFakeArmorStand().hide(player);
    }




}
