/*
 * Lazily created singleton that opens FurnitureEditor screens and redraws them after input.
 * buildEditor passes the editor the result of clone on the furniture, not the given object. Clicks
 * and chat messages go to the base class first; refreshEditor then reloads the GUI and resends the
 * player's inventory so the new items show.
 */
package hehehe;

import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.score.editor.NewInteractionClickedGUIManager;
import com.solviren.score.features.editor.FeatureEditorManagerAbstract;
import com.solviren.score.utils.obfuscation.KeepMethod;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class FurnitureEditorManager extends FeatureEditorManagerAbstract<FurnitureEditor, Furniture> {

    private static FurnitureEditorManager instance;

    @Override
    @KeepMethod
    public FurnitureEditor buildEditor(Furniture featureParentInterface) {
        return new FurnitureEditor(featureParentInterface.clone(featureParentInterface.getParent()));
    }


    public static FurnitureEditorManager getInstance(){
        if (instance == null)
            instance = new FurnitureEditorManager();
        return instance;
    }

    public void refreshEditor(NewInteractionClickedGUIManager<FurnitureEditor> i){
        i.gui.load();
        // updateInventory asks the server to resend the player's inventory view after the redraw.
        i.player.updateInventory();
    }

    @Override
    @KeepMethod
    public void receiveMessage(NewInteractionClickedGUIManager<FurnitureEditor> i) {
        super.receiveMessage(i);
        refreshEditor(i);

    }

    @Override
    @KeepMethod
    public void clicked(ItemStack item,
                   NewInteractionClickedGUIManager<FurnitureEditor> interact,
                   ClickType click) {

        super.clicked(item, interact, click);
        refreshEditor(interact);



    }



}
