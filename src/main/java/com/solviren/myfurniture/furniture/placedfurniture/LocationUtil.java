package com.solviren.myfurniture.furniture.placedfurniture;

import org.bukkit.Location;

public class LocationUtil {

    /**
     * The centre of the location's block in x and z; y is the block's bottom, or its middle with
     * centerY. With keepRotation the yaw and pitch are kept, otherwise they are 0.
     */
    public static Location normalize(Location location, boolean centerY, boolean keepRotation) {
        // Block coordinates round down, so x = -3.7 lies in block -4 and becomes -3.5.
        Location normalized = new Location(location.getWorld(), location.getBlockX() + 0.5, location.getBlockY() + (centerY ? 0.5 : 0), location.getBlockZ() + 0.5);
        if (keepRotation) {
            normalized.setYaw(location.getYaw());
            normalized.setPitch(location.getPitch());
        }
        return normalized;
    }
}
