/*
 * Lays out a 27-slot editor for a DisplayFeatures container. Unlike the activator editor, it edits
 * the passed object directly and not a clone. load() places the eleven display settings in slots 0
 * to 10, one after another, and then adds back, reset and save controls in the bottom row.
 */
package hehehe;

import com.solviren.score.features.editor.FeatureEditorInterface;
import com.solviren.score.menu.GUI;
import com.solviren.score.utils.obfuscation.KeepMethod;

public class SettingsEditGui extends FeatureEditorInterface<DisplayFeatures> {

    /*
        Variables
     */
    public DisplayFeatures container;

    /*
        Constructors
     */
    public SettingsEditGui(DisplayFeatures displayFeatures){
        super("&lDisplay features Editor", 27);
        container = displayFeatures;
        load();
    }

    @KeepMethod
    @Override
    public void load() {
        // The index rises after each item, so the order of the calls below decides the slot order.
        int index = 0;

        container.getItemModel().initAndUpdateItemParentEditor(this, index++);
        container.getScale().initAndUpdateItemParentEditor(this, index++);
        container.getAligned().initAndUpdateItemParentEditor(this, index++);
        container.getCustomPitch().initAndUpdateItemParentEditor(this, index++);
        container.getCustomY().initAndUpdateItemParentEditor(this, index++);
        container.getGlow().initAndUpdateItemParentEditor(this, index++);
        container.getGlowColor().initAndUpdateItemParentEditor(this, index++);
        container.getClickToBreak().initAndUpdateItemParentEditor(this, index++);
        container.getBlockLight().initAndUpdateItemParentEditor(this, index++);
        container.getSkyLight().initAndUpdateItemParentEditor(this, index++);
        // There is no increment on the last item, so it lands at slot 10 and nothing reads index
        // after this.
        container.getViewRange().initAndUpdateItemParentEditor(this, index);

        // Slots 18, 19 and 26 sit in the third row, clear of feature slots 0 to 10.
        createItem(RED, 1, 18, GUI.BACK, false, false);
        createItem(ORANGE, 1, 19, GUI.RESET, false, false, "", "&c&oClick here to reset");
        createItem(GREEN, 1, 26, GUI.SAVE, false, false, "", "&a&oClick here to save");
    }

    @KeepMethod
    @Override
    public DisplayFeatures getParent() {
        return container;
    }
}
