/*
 * Shows a 54-slot editor for one placed furniture, with just a Teleport item at slot 0 and a Back
 * item at slot 45, redrawn by load. FurniturePlacedEditorManager matches clicks by the text
 * Teleport, so that label drives the action.
 */
package hehehe;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.score.features.editor.FeatureEditorInterface;
import com.solviren.score.menu.GUI;
import com.solviren.score.utils.obfuscation.KeepMethod;

public class FurniturePlacedEditor extends FeatureEditorInterface<FurniturePlaced> {

    private FurniturePlaced placedFurniture;

    public FurniturePlacedEditor(FurniturePlaced placedFurniture){
        super("&lFurniture Placed Editor", 54);
        this.placedFurniture = placedFurniture;
        load();
    }

    @KeepMethod
    public void load() {
        this.clearAndSetBackground();
        createItem(GREEN, 1, 0, "&6&l✦ &eTeleport", false, false);
        createItem(RED, 1, 45, GUI.BACK, false, false);
    }

    @Override
    @KeepMethod
    public FurniturePlaced getParent() {
        return placedFurniture;
    }
}
