// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import com.solviren.score.menu.GUI;
import com.solviren.score.utils.strings.StringConverter;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public abstract class FeatureAbstract<T, Y> implements FeatureInterface<T, Y>, Cloneable {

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

    public Y clone(FeatureParentInterface newParent) {
        try {
            FeatureAbstract<T, Y> clone = (FeatureAbstract<T, Y>) super.clone();
            clone.parent = newParent;
            return (Y) clone;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For features that hold features: their section in the parent's, and the parent's file. */
    public ConfigurationSection getConfigurationSection() {
        ConfigurationSection section = parent.getConfigurationSection();
        return section.isConfigurationSection(getName()) ? section.getConfigurationSection(getName()) : section.createSection(getName());
    }

    public File getFile() {
        return parent.getFile();
    }

    protected String getParentInfoOrEmpty() {
        return parent == null ? "" : parent.getParentInfo();
    }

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
