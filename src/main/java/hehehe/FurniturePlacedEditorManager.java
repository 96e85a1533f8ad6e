/*
 * Lazily created singleton that opens FurniturePlacedEditor screens and handles their input after
 * the base class does. buildEditor hands the editor the result of clone on the placed furniture.
 * Chat messages always redraw the GUI and resend the inventory; clicks do the same, except for the
 * teleport item.
 */
package hehehe;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.score.editor.NewInteractionClickedGUIManager;
import com.solviren.score.features.editor.FeatureEditorManagerAbstract;
import com.solviren.score.utils.obfuscation.KeepMethod;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class FurniturePlacedEditorManager extends FeatureEditorManagerAbstract<FurniturePlacedEditor, FurniturePlaced> {

    private static FurniturePlacedEditorManager instance;

    @Override
    @KeepMethod
    public FurniturePlacedEditor buildEditor(FurniturePlaced featureParentInterface) {
        return new FurniturePlacedEditor(featureParentInterface.clone(featureParentInterface.getParent()));
    }


    public static FurniturePlacedEditorManager getInstance(){
        if (instance == null)
            instance = new FurniturePlacedEditorManager();
        return instance;
    }

    public void refreshEditor(NewInteractionClickedGUIManager<FurniturePlacedEditor> i){
        i.gui.load();
        i.player.updateInventory();
    }

    @Override
    @KeepMethod
    public void receiveMessage(NewInteractionClickedGUIManager<FurniturePlacedEditor> i) {
        super.receiveMessage(i);
        refreshEditor(i);

    }

    @Override
    @KeepMethod
    public void clicked(ItemStack item,
                        NewInteractionClickedGUIManager<FurniturePlacedEditor> interact, ClickType click) {
        super.clicked(item, interact, click);
        // The test is a substring match on the colour-stripped name, so any item whose name
        // contains Teleport moves the player to the placed furniture's location, and no redraw
        // follows.
        if(interact.decoloredName.contains("Teleport")) interact.player.teleport(interact.gui.getParent().getLocation());
        else refreshEditor(interact);

    }

}
