/*
 * Forwards a bone's movement, arm rotation and display to its FakeArmorStand, keeping the base
 * class's location in step with each teleport. Per-player updates add that player's holder offset,
 * turned by the holder's yaw.
 */
package hehehe;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class ArmorStandBoneEntity extends BoneEntity {

    public ArmorStandBoneEntity(Bone modelBone, FakeArmorStand fakeArmorStand) {
        super(modelBone, fakeArmorStand);
    }

    @Override
    public void teleport(Location location) {
        // Storing the location first keeps getLocation equal to where the stand was last sent.
        setLocation(location);
        getFakeArmorStand().teleport(location);
    }

    @Override
    public void updateFor(Player player) {
        // getHolderOffset returns a copy, zero when none is set, so rotating it here leaves the
        // stored offset unchanged.
        Vector vector = getModelBone().getModel().getHolderOffset(player);
        // Rotates by the holder's yaw whenever the offset has a horizontal part.
        if(vector.getX() != 0 || vector.getZ() != 0) {
            float yaw = getModelBone().getModel().getModelHolder().getLocation().getYaw();
            // Bukkit rotates about Y with x' = x cos + z sin and z' = -x sin + z cos; at yaw 90,
            // offset (1,0,0) becomes about (0,0,1).
            vector.rotateAroundY(-Math.toRadians(yaw));
        }
        getFakeArmorStand().update(player, vector);
    }

    @Override
    public void showTo(Player player) {
        getFakeArmorStand().show(player);
    }

    @Override
    public void update() {
        getFakeArmorStand().update();
    }

    @Override
    public void setRightRotation(EulerAngle rightRotation) {
        getFakeArmorStand().setRightRotation(rightRotation);
    }

    private RenderHandler getRenderHandler() {
        return getModelBone().getModel().getRenderHandler();
    }

}
