/*
 * Menu over placed furniture, which has no file of its own. It is built from the plugin instance,
 * the FURNITUREPLACED setting and the placed-furniture manager singleton.
 */
package hehehe;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.sobject.menu.SObjectsNoFileEditor;
import com.solviren.score.utils.obfuscation.KeepMethod;

public class FurniturePlacedMenu extends SObjectsNoFileEditor<FurniturePlaced> {

    public FurniturePlacedMenu() {
        super(MyFurniture.plugin, FeatureSettingsSCore.FURNITUREPLACED, FurniturePlacedManager.getInstance());
    }

    /**
     * Turns off the base menu's new, delete, path, give and default-objects buttons for placed
     * furniture.
     */
    @KeepMethod
    public void initSettings(){
        setNewButton(false);
        setDeleteButton(false);
        setPathButton(false);
        setGiveButton(false);
        setDefaultObjectsButton(false);
    }
}
