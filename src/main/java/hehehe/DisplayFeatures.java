/*
 * Groups twelve display-related child features under one parent feature and stores them as one
 * subsection, named by getName(), of the parent's configuration. The constructor builds the
 * defaults through reset. load and save then pass that subsection to each child in one fixed
 * order, and getFeatures, clone and reload repeat the same set. clone rebuilds the group under a
 * new parent. reload copies this instance's child objects into the first DisplayFeatures found
 * among the parent's features. Opening the editor hands this object to the SettingsEditManager
 * singleton, and openBackEditor returns to the parent's editor.
 */
package hehehe;

import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.FeatureWithHisOwnEditor;
import com.solviren.score.features.types.BooleanFeature;
import com.solviren.score.features.types.ColorIntegerFeature;
import com.solviren.score.features.types.DoubleFeature;
import com.solviren.score.features.types.IntegerFeature;
import com.solviren.score.features.types.UncoloredStringFeature;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;
import com.solviren.score.utils.obfuscation.KeepMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class DisplayFeatures extends FeatureWithHisOwnEditor<DisplayFeatures, DisplayFeatures, SettingsEditGui, SettingsEditManager> {

    /**
     * Each child feature is built with this object as its parent. reset replaces every one of
     * them, so any reference taken earlier still points at the old object.
     */
    private UncoloredStringFeature itemModel;
    private DoubleFeature scale;
    private BooleanFeature aligned;
    private IntegerFeature customPitch;
    private DoubleFeature customY;
    private BooleanFeature glow;
    private IntegerFeature clickToBreak;
    private IntegerFeature blockLight;
    private IntegerFeature skyLight;
    private ColorIntegerFeature glowColor;
    private DoubleFeature viewRange;

    /**
     * Unlike the other children, this nested group is built without a FeatureSettingsSCore entry.
     */
    private BoundingBoxZoneGroupFeature boundingBoxZoneGroup;

    /**
     * reset runs here, so every child exists before load, save, the editor or clone touches it.
     */
    public  DisplayFeatures(FeatureParentInterface parent) {
        super(parent, FeatureSettingsSCore.displayFeatures);
        reset();
    }

    /**
     * Defaults are scale 1, pitch 90, click count 1, block and sky light 10 each, and view range
     * 20. Item model, custom Y and glow color start empty, and aligned and glow start false.
     */
    @KeepMethod
    public void reset() {
        this.itemModel = new UncoloredStringFeature(this, Optional.empty(), FeatureSettingsSCore.itemModel, false);
        this.scale = new DoubleFeature(this, Optional.of(1d), FeatureSettingsSCore.scale);
        this.aligned = new BooleanFeature(this, false, FeatureSettingsSCore.aligned, false);
        this.customPitch = new IntegerFeature(this, Optional.of(90), FeatureSettingsSCore.customPitch);
        this.customY = new DoubleFeature(this, Optional.empty(), FeatureSettingsSCore.customY);
        this.glow = new BooleanFeature(this, false, FeatureSettingsSCore.glow, false);
        this.clickToBreak = new IntegerFeature(this, Optional.of(1), FeatureSettingsSCore.clickToBreak);
        this.boundingBoxZoneGroup = new BoundingBoxZoneGroupFeature(this, true);
        this.blockLight = new IntegerFeature(this, Optional.of(10), FeatureSettingsSCore.blockLight);
        this.skyLight = new IntegerFeature(this, Optional.of(10), FeatureSettingsSCore.skyLight);
        this.glowColor = new ColorIntegerFeature(this, Optional.empty(), FeatureSettingsSCore.glowColor);
        this.viewRange = new DoubleFeature(this, Optional.of(20d), FeatureSettingsSCore.viewRange);
    }

    /**
     * Reads only when the named subsection exists. Otherwise the children keep their current
     * values and an empty error list comes back.
     */
    @Override
    @KeepMethod
    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        // Collects the error messages from every child in load order. An empty list means no child
        // reported a problem.
        List<String> error = new ArrayList<String>();
        if (config.isConfigurationSection(getName())) {
            ConfigurationSection displayFeaturesSection = config.getConfigurationSection(getName());

            error.addAll(itemModel.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(scale.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(aligned.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(customPitch.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(customY.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(glow.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(clickToBreak.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(boundingBoxZoneGroup.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(blockLight.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(skyLight.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(glowColor.load(plugin, displayFeaturesSection, isPremiumLoading));
            error.addAll(viewRange.load(plugin, displayFeaturesSection, isPremiumLoading));

        }
        return error;
    }

    /**
     * Setting the key to null first drops the old subsection, so keys that are no longer written
     * do not survive. createSection then starts from an empty section.
     */
    @Override
    @KeepMethod
    public void save(ConfigurationSection config) {
        config.set(getName(), null);

        ConfigurationSection displayFeaturesSection = config.createSection(getName());
        itemModel.save(displayFeaturesSection);
        scale.save(displayFeaturesSection);
        aligned.save(displayFeaturesSection);
        customPitch.save(displayFeaturesSection);
        customY.save(displayFeaturesSection);
        glow.save(displayFeaturesSection);
        clickToBreak.save(displayFeaturesSection);
        boundingBoxZoneGroup.save(displayFeaturesSection);
        blockLight.save(displayFeaturesSection);
        skyLight.save(displayFeaturesSection);
        glowColor.save(displayFeaturesSection);
        viewRange.save(displayFeaturesSection);
    }

    @Override
    @KeepMethod
    public DisplayFeatures getValue(){
        return this;
    }

    /**
     * The description array is the editor description plus 8 lines. For example, a 3-line
     * description gives 11 entries: indices 0–2 are copied, 3 holds the click hint, and 4–10 hold
     * seven of the twelve values. Empty optionals show the fallback given to orElse, not the reset
     * default.
     */
    @Override
    @KeepMethod
    public DisplayFeatures initItemParentEditor(final GUI gui, final int slot) {
        final String[] finalDescription = new String[this.getEditorDescription().length + 8];
        System.arraycopy(this.getEditorDescription(), 0, finalDescription, 0, this.getEditorDescription().length);
        finalDescription[finalDescription.length - 8] = GUI.CLICK_HERE_TO_CHANGE;
        finalDescription[finalDescription.length - 7] = "&7Item Model: &e" + itemModel.getValue().orElse("None");
        finalDescription[finalDescription.length - 6] = "&7Scale: &e" + scale.getValue().orElse(1d);
        finalDescription[finalDescription.length - 5] = "&7Aligned: &e" + aligned.getValue();
        finalDescription[finalDescription.length - 4] = "&7Custom Pitch: &e" + customPitch.getValue().orElse(0);
        finalDescription[finalDescription.length - 3] = "&7Custom Y: &e" + customY.getValue().orElse(0d);
        finalDescription[finalDescription.length - 2] = "&7Glow: &e" + glow.getValue();
        finalDescription[finalDescription.length - 1] = "&7View Range: &e" + viewRange.getValue().orElse(20d);
        gui.createItem(this.getEditorMaterial(), 1, slot, GUI.TITLE_COLOR + this.getEditorName(), false, false, finalDescription);
        return this;
    }

    @KeepMethod
    public void updateItemParentEditor(final GUI gui) {

    }

    /**
     * The constructor first builds defaults under newParent. Each child is then replaced by that
     * child's own clone, bound to the copy as its parent.
     */
    @Override
    @KeepMethod
    public DisplayFeatures clone(final FeatureParentInterface newParent) {
        DisplayFeatures displayFeatures = new DisplayFeatures(newParent);
        displayFeatures.itemModel = this.itemModel.clone(displayFeatures);
        displayFeatures.scale = this.scale.clone(displayFeatures);
        displayFeatures.aligned = this.aligned.clone(displayFeatures);
        displayFeatures.customPitch = this.customPitch.clone(displayFeatures);
        displayFeatures.customY = this.customY.clone(displayFeatures);
        displayFeatures.glow = this.glow.clone(displayFeatures);
        displayFeatures.clickToBreak = this.clickToBreak.clone(displayFeatures);
        displayFeatures.boundingBoxZoneGroup = this.boundingBoxZoneGroup.clone(displayFeatures);
        displayFeatures.blockLight = this.blockLight.clone(displayFeatures);
        displayFeatures.skyLight = this.skyLight.clone(displayFeatures);
        displayFeatures.glowColor = this.glowColor.clone(displayFeatures);
        displayFeatures.viewRange = this.viewRange.clone(displayFeatures);
        return displayFeatures;
    }

    /**
     * Builds a new list on every call, in the same order as load and save. Adding a child means
     * updating reset, load, save, clone, this list and reload together.
     */
    @Override
    @KeepMethod
    public List<FeatureInterface> getFeatures(){
        List<FeatureInterface> features = new ArrayList<FeatureInterface>();
        features.add(itemModel);
        features.add(scale);
        features.add(aligned);
        features.add(customPitch);
        features.add(customY);
        features.add(glow);
        features.add(clickToBreak);
        features.add(boundingBoxZoneGroup);
        features.add(blockLight);
        features.add(skyLight);
        features.add(glowColor);
        features.add(viewRange);
        return features;
    }

    @Override
    @KeepMethod
    public String getParentInfo() {
        return getParent().getParentInfo();
    }

    /**
     * Returns the parent's named subsection, creating it when it is absent. Repeated calls
     * therefore reach the same section instead of adding a new one.
     */
    @Override
    @KeepMethod
    public ConfigurationSection getConfigurationSection() {
        ConfigurationSection section = getParent().getConfigurationSection();

        if (section.isConfigurationSection(getName())) {
            return section.getConfigurationSection(getName());
        }
        return section.createSection(getName());
    }

    @Override
    @KeepMethod
    public File getFile() {
        return getParent().getFile();
    }

    /**
     * Hands this instance's own child objects, not copies, to the first DisplayFeatures among the
     * parent's features, then stops. Afterwards both instances share those children. If this
     * instance is the first match, the assignments change nothing.
     */
    @KeepMethod
    public void reload() {
        for (FeatureInterface feature : getParent().getFeatures()) {
            if (feature instanceof DisplayFeatures) {
                DisplayFeatures displayFeatures = (DisplayFeatures) feature;
                displayFeatures.setItemModel(this.itemModel);
                displayFeatures.setScale(this.scale);
                displayFeatures.setAligned(this.aligned);
                displayFeatures.setCustomPitch(this.customPitch);
                displayFeatures.setCustomY(this.customY);
                displayFeatures.setGlow(this.glow);
                displayFeatures.setClickToBreak(this.clickToBreak);
                displayFeatures.setBoundingBoxZoneGroup(this.boundingBoxZoneGroup);
                displayFeatures.setBlockLight(this.blockLight);
                displayFeatures.setSkyLight(this.skyLight);
                displayFeatures.setGlowColor(this.glowColor);
                displayFeatures.setViewRange(this.viewRange);
                break;
            }
        }
    }

    @KeepMethod
    public void openBackEditor(@NotNull final Player player) {
        getParent().openEditor(player);
    }

    @Override
    @KeepMethod
    public void openEditor(@NotNull final Player player) {
        SettingsEditManager.getInstance().startEditing(player, this);
    }

    /**
     * The getters return the live child objects, so changes made through them affect what save
     * writes.
     */
    public UncoloredStringFeature getItemModel() {
        return itemModel;
    }

    public DoubleFeature getScale() {
        return scale;
    }

    public BooleanFeature getAligned() {
        return aligned;
    }

    public IntegerFeature getCustomPitch() {
        return customPitch;
    }

    public DoubleFeature getCustomY() {
        return customY;
    }

    public BooleanFeature getGlow() {
        return glow;
    }

    public IntegerFeature getClickToBreak() {
        return clickToBreak;
    }

    public IntegerFeature getBlockLight() {
        return blockLight;
    }

    public IntegerFeature getSkyLight() {
        return skyLight;
    }

    public ColorIntegerFeature getGlowColor() {
        return glowColor;
    }

    public DoubleFeature getViewRange() {
        return viewRange;
    }

    public BoundingBoxZoneGroupFeature getBoundingBoxZoneGroup() {
        return boundingBoxZoneGroup;
    }

    /**
     * The setters store the given object as it is and are used by reload to share children.
     */
    public void setItemModel(UncoloredStringFeature itemModel) {
        this.itemModel = itemModel;
    }

    public void setScale(DoubleFeature scale) {
        this.scale = scale;
    }

    public void setAligned(BooleanFeature aligned) {
        this.aligned = aligned;
    }

    public void setCustomPitch(IntegerFeature customPitch) {
        this.customPitch = customPitch;
    }

    public void setCustomY(DoubleFeature customY) {
        this.customY = customY;
    }

    public void setGlow(BooleanFeature glow) {
        this.glow = glow;
    }

    public void setClickToBreak(IntegerFeature clickToBreak) {
        this.clickToBreak = clickToBreak;
    }

    public void setBlockLight(IntegerFeature blockLight) {
        this.blockLight = blockLight;
    }

    public void setSkyLight(IntegerFeature skyLight) {
        this.skyLight = skyLight;
    }

    public void setGlowColor(ColorIntegerFeature glowColor) {
        this.glowColor = glowColor;
    }

    public void setViewRange(DoubleFeature viewRange) {
        this.viewRange = viewRange;
    }

    public void setBoundingBoxZoneGroup(BoundingBoxZoneGroupFeature boundingBoxZoneGroupFeature) {
        this.boundingBoxZoneGroup = boundingBoxZoneGroupFeature;
    }
}
