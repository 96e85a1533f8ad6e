/*
 * Menu for furniture objects kept in files under "/furniture". It is wired to the plugin instance,
 * the FURNITURE setting, and the furniture manager and linker manager singletons.
 */
package hehehe;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.myfurniture.furniture.FurnitureLinkerManager;
import com.solviren.myfurniture.furniture.FurnitureManager;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.sobject.menu.SObjectsWithFileEditor;
import com.solviren.score.utils.obfuscation.KeepMethod;

public class FurnitureMenu extends SObjectsWithFileEditor<Furniture> {

    public FurnitureMenu() {
        super(MyFurniture.plugin, FeatureSettingsSCore.FURNITURE, "/furniture", FurnitureManager.getInstance(), FurnitureLinkerManager.getInstance());
        setDontShowDirectory(false);
    }

    @KeepMethod
    public void initSettings(){
    }
}
