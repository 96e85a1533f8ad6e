/*
 * Shared single instance, created on the first getInstance call, that builds display settings
 * editors; each editor gets the given DisplayFeatures itself, not a copy.
 */
package hehehe;

import com.solviren.score.features.editor.FeatureEditorManagerAbstract;
import com.solviren.score.utils.obfuscation.KeepMethod;

public class SettingsEditManager extends FeatureEditorManagerAbstract<SettingsEditGui, DisplayFeatures> {

    private static SettingsEditManager instance;
    public static SettingsEditManager getInstance() {
        if (instance == null) {
            instance = new SettingsEditManager();
        }
        return instance;
    }

    @KeepMethod
    @Override
    public SettingsEditGui buildEditor(DisplayFeatures parent) {
        return new SettingsEditGui(parent);
    }
}
