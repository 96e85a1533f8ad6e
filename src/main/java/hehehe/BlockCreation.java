package hehehe;

import com.solviren.myfurniture.furniture.Furniture;

/**
 * A furniture created as blocks; its bounding boxes are ray traced like those of an item display.
 */
public abstract class BlockCreation extends FurnitureBehavior {

    public BlockCreation(Furniture furniture) {
        // Only passes the furniture up; subclasses supply the behaviour.
        super(furniture);
    }
}
