/*
 * Builds furniture activator editors and routes clicks to them through the base manager. It is a
 * single shared instance, created on the first getInstance call. Each of the four click handlers
 * first passes the click to the base class. When that call reports true, the handler redraws the
 * editor if the activator holds an option or target-type feature, so slots that depend on the
 * option can change after a click.
 */
package hehehe;

import com.solviren.myfurniture.furniture.activators.FurnitureActivator;
import com.solviren.score.editor.NewInteractionClickedGUIManager;
import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.editor.FeatureEditorManagerAbstract;
import com.solviren.score.features.types.SOptionFeature;
import com.solviren.score.features.types.TypeTargetFeature;
import com.solviren.score.utils.obfuscation.KeepMethod;

public class ModelEditManager extends FeatureEditorManagerAbstract<ModelEditGui, FurnitureActivator> {

    private static ModelEditManager instance;

    public static ModelEditManager getInstance() {
        if (instance == null) {
            instance = new ModelEditManager();
        }
        return instance;
    }

    @KeepMethod
    @Override
    public ModelEditGui buildEditor(FurnitureActivator parent) {
        // The activator is cloned here and again in the ModelEditGui constructor, so editing never
        // touches the passed-in object.
        return new ModelEditGui(parent.clone(parent.getParent()));
    }

    public void reloadEditorIfNeeded(NewInteractionClickedGUIManager<ModelEditGui> interaction) {
        // load() runs once for each matching feature, so an activator with both an option and a
        // target feature is redrawn twice, and one with neither is not redrawn.
        for (FeatureInterface feature : interaction.gui.getParent().getFeatures())
            if (feature instanceof SOptionFeature || feature instanceof TypeTargetFeature)
                interaction.gui.load();
    }

    @KeepMethod
    @Override
    public boolean shiftLeftClicked(NewInteractionClickedGUIManager<ModelEditGui> interaction) {
        // The base result is returned unchanged; redrawing only follows a click the base class
        // handled.
        final boolean result = super.shiftLeftClicked(interaction);
        if (result)
            reloadEditorIfNeeded(interaction);
        return result;
    }

    @KeepMethod
    @Override
    public boolean shiftRightClicked(NewInteractionClickedGUIManager<ModelEditGui> interaction) {
        final boolean result = super.shiftRightClicked(interaction);
        if (result)
            reloadEditorIfNeeded(interaction);
        return result;
    }

    @KeepMethod
    @Override
    public boolean leftClicked(NewInteractionClickedGUIManager<ModelEditGui> interaction) {
        final boolean result = super.leftClicked(interaction);
        if (result)
            reloadEditorIfNeeded(interaction);
        return result;
    }

    @KeepMethod
    @Override
    public boolean rightClicked(NewInteractionClickedGUIManager<ModelEditGui> interaction) {
        final boolean result = super.rightClicked(interaction);
        if (result)
            reloadEditorIfNeeded(interaction);
        return result;
    }

}
