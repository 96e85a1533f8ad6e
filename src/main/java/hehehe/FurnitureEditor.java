/*
 * Builds a 54-slot editor inventory for one Furniture. Each of its feature objects draws its own
 * editor item at a fixed slot, and the bottom row gets back, reset, language, preview and save
 * items at slots 45, 46, 47, 52 and 53. The constructor draws once, and FurnitureEditorManager
 * calls load again on the same instance after every click or message. getParent gives the shared
 * editor code the Furniture being edited.
 */
package hehehe;

import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.score.config.GeneralConfig;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.editor.FeatureEditorInterface;
import com.solviren.score.languages.messages.TM;
import com.solviren.score.languages.messages.Text;
import com.solviren.score.menu.GUI;
import com.solviren.score.utils.obfuscation.KeepMethod;

import java.util.Optional;

public class FurnitureEditor extends FeatureEditorInterface<Furniture> {

    private Furniture furniture;

    public FurnitureEditor(Furniture furniture){
        super(FeatureSettingsSCore.FURNITURE, 54);
        this.furniture = furniture;
        load();

    }

    @KeepMethod
    public void load(){
        // Clearing first lets load run many times without items left over from the previous draw.
        this.clearAndSetBackground();
        furniture.getEi().initAndUpdateItemParentEditor(this, 0);
        furniture.getName().initAndUpdateItemParentEditor(this, 6);
        furniture.getDisplayFeatures().initAndUpdateItemParentEditor(this, 9);
        furniture.getSitFeatures().initAndUpdateItemParentEditor(this, 19);
        furniture.getActivators().initAndUpdateItemParentEditor(this, 26);
        furniture.getStorageFeatures().initAndUpdateItemParentEditor(this, 20);
        furniture.getMaxInteractionDistance().initAndUpdateItemParentEditor(this, 21);
        furniture.getPermission().initAndUpdateItemParentEditor(this, 22);
        furniture.getUsage().initAndUpdateItemParentEditor(this, 29);
        furniture.getBreakable().initAndUpdateItemParentEditor(this, 30);
        furniture.getLore().initAndUpdateItemParentEditor(this, 31);


        createItem(ORANGE, 1, 46, GUI.RESET, false, false, TM.gA(Text.EDITOR_RESET_DESCRIPTION));
        createItem(RED, 1, 45, GUI.BACK, false, false);
        createItem(YELLOW, 1, 47, GUI.CHANGE_LANGUAGE,false,false, GeneralConfig.getInstance().getAvailableLocales("" ,"&e&oClick here to change the language"));

        // The preview is rebuilt from the current furniture with amount 1 on each load, so it
        // follows the edits.
        getInv().setItem(52, furniture.buildItem(1, Optional.empty()));
        createItem(GREEN, 1, 53, GUI.SAVE, false, false, TM.gA(Text.EDITOR_SAVE_DESCRIPTION));
    }


    @Override
    @KeepMethod
    public Furniture getParent() {
        return furniture;
    }


}
