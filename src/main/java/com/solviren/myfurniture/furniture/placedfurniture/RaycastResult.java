package com.solviren.myfurniture.furniture.placedfurniture;

import org.bukkit.Location;

/**
 * A ray's hit on a placed piece: the piece, the hit point and the id of the zone hit.
 */
public class RaycastResult {

    private final FurniturePlaced furniturePlaced;
    private final Location location;
    private final String boundingBoxId;

    public RaycastResult(FurniturePlaced furniturePlaced, Location location, String boundingBoxId) {
        this.furniturePlaced = furniturePlaced;
        // The location is kept as given, not copied, so changing it later changes this result.
        this.location = location;
        this.boundingBoxId = boundingBoxId;
    }

    public FurniturePlaced getFurniturePlaced() {
        return furniturePlaced;
    }

    public Location getLocation() {
        return location;
    }

    public String getBoundingBoxId() {
        return boundingBoxId;
    }
}
