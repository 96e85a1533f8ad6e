/*
 * Base for the entity that renders one bone: it pairs the model bone with the FakeArmorStand that
 * shows it and records a head pose and a last location. Subclasses define how the entity moves,
 * rotates and is shown to players.
 */
package hehehe;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;

public abstract class BoneEntity {
    private final FakeArmorStand fakeArmorStand;
    private final Bone modelBone;
    /**
     * Starts as the zero angle and changes only through setHeadPose.
     */
    private EulerAngle headPose = EulerAngle.ZERO;
    /**
     * Null until setLocation runs; ArmorStandBoneEntity calls it on each teleport.
     */
    private Location location = null;

    public BoneEntity(Bone modelBone, FakeArmorStand fakeArmorStand) {
        this.modelBone = modelBone;
        this.fakeArmorStand = fakeArmorStand;
    }

    public Bone getModelBone() {
        return modelBone;
    }

    public EulerAngle getHeadPose() {
        return headPose;
    }

    public FakeArmorStand getFakeArmorStand() {
        return fakeArmorStand;
    }

    public Location getLocation() {
        return location;
    }

    public void setHeadPose(EulerAngle headPose) {
        this.headPose = headPose;
    }

    public void setLocation(Location location) {
        this.location = location;
    }




    public abstract void updateFor(Player player);

    public abstract void showTo(Player player);

    public abstract void update();

    public abstract void setRightRotation(EulerAngle rightRotation);

    public abstract void teleport(Location location);




}
