// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import com.solviren.score.menu.GUI;
import com.solviren.score.utils.strings.StringConverter;

import org.bukkit.Material;

public abstract class FeatureAbstract<T, Y> implements FeatureInterface<T, Y> {

    private FeatureParentInterface parent;
    private final FeatureSettingsInterface featureSettings;

    public FeatureAbstract(FeatureParentInterface parent, FeatureSettingsInterface featureSettings) {
        this.parent = parent;
        this.featureSettings = featureSettings;
    }

    public FeatureParentInterface<?, ?> getParent() {
        return parent;
    }

    public void setParent(FeatureParentInterface parent) {
        this.parent = parent;
    }

    public FeatureSettingsInterface getFeatureSettings() {
        return featureSettings;
    }

    public String getName() {
        return featureSettings.getName();
    }

    public String getEditorName() {
        return featureSettings.getEditorName();
    }

    public String[] getEditorDescription() {
        return featureSettings.getEditorDescription();
    }

    public Material getEditorMaterial() {
        return featureSettings.getEditorMaterial();
    }

    public boolean isTheFeatureClickedParentEditor(String featureClicked) {
        return StringConverter.decoloredString(featureClicked).trim().equals(getEditorName());
    }

    /** Where the feature is, for error texts. */
    protected String getParentInfoOrEmpty() {
        return parent == null ? "" : parent.getParentInfo();
    }

    /** Draws the button of a value feature: its description, then its current value. */
    protected void drawButton(GUI gui, int slot, String value, String... extraLines) {
        String[] description = getEditorDescription();
        String[] lore = new String[description.length + 1 + extraLines.length];
        System.arraycopy(description, 0, lore, 0, description.length);
        lore[description.length] = "&7Value: &e" + value;
        System.arraycopy(extraLines, 0, lore, description.length + 1, extraLines.length);
        gui.createItem(getEditorMaterial(), 1, slot, GUI.TITLE_COLOR + getEditorName(), false, false, lore);
    }

    public void updateItemParentEditor(GUI gui) {
    }
}
