/*
 * Gives other plug-ins the same FurniturePlacedManager instance that the plug-in itself uses.
 */
package com.solviren.myfurniture.api;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;

/**
 * What other plug-ins use of MyFurniture.
 */
public class MyFurnitureAPI {

    public static FurniturePlacedManager getFurniturePlacedManager() {
        return FurniturePlacedManager.getInstance();
    }
}
