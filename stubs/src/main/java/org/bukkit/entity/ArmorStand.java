// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends LivingEntity {
    private EulerAngle headPose = EulerAngle.ZERO, rightArmPose = EulerAngle.ZERO;
    private boolean marker, small;

    public ArmorStand(Location location) { super(EntityType.ARMOR_STAND, location); }

    public EulerAngle getHeadPose() { return headPose; }
    public void setHeadPose(EulerAngle pose) { this.headPose = pose; }
    public EulerAngle getRightArmPose() { return rightArmPose; }
    public void setRightArmPose(EulerAngle pose) { this.rightArmPose = pose; }
    public boolean isMarker() { return marker; }
    public void setMarker(boolean marker) { this.marker = marker; }
    public boolean isSmall() { return small; }
    public void setSmall(boolean small) { this.small = small; }
}
