/*
 * Holds one named box zone as two three-element Double arrays, from and to, kept in a Bukkit
 * configuration sub-section keyed by zoneId. The constructor stores the id and calls reset() to
 * build empty arrays. load reads both arrays from that sub-section, and save rewrites it. The
 * editor item title carries the zone id in parentheses, and click matching looks for that same
 * text, so the two must stay in step. clone gives a new zone its own cloned arrays, while reload
 * pushes this zone's arrays into the parent's entry with the same id.
 */
package hehehe;

import com.solviren.score.features.FeatureAbstract;
import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.types.ArrayFeature;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;
import com.solviren.score.utils.obfuscation.KeepMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class BoundingBoxConfig extends FeatureAbstract<BoundingBoxConfig, BoundingBoxConfig> implements FeatureParentInterface<BoundingBoxConfig, BoundingBoxConfig> {

    /*
        Variables
     */
    private ArrayFeature<Double> from;
    /**
     * The corner opposite from; reset() creates both arrays with the argument 3.
     */
    private ArrayFeature<Double> to;
    /**
     * Key of the sub-section this zone reads and writes, and also the text shown in parentheses in
     * its editor title; setZoneId changes both but moves no saved data.
     */
    private String zoneId;


    /**
     * reset() runs last, so the arrays exist before any getter, load or save is used.
     */
    public BoundingBoxConfig(FeatureParentInterface parent, String id) {
        super(parent, FeatureSettingsSCore.boundingBoxZone);
        this.zoneId = id;
        reset();
    }

    @Override
    @KeepMethod
    public void reset() {
        this.from = new ArrayFeature<>(this, FeatureSettingsSCore.from, 3);
        this.to = new ArrayFeature<>(this, FeatureSettingsSCore.to, 3);
    }

    @Override
    @KeepMethod
    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();

        // Only a real section counts: a missing key or a plain value at zoneId adds one error and
        // leaves from and to as they were.
        if(config.isConfigurationSection(zoneId)) {
            ConfigurationSection zoneConfig = config.getConfigurationSection(zoneId);
            // Errors from both arrays are collected, so a failure in from does not stop to from
            // loading.
            errors.addAll(from.load(plugin, zoneConfig, isPremiumLoading));
            errors.addAll(to.load(plugin, zoneConfig, isPremiumLoading));

        } else {
            errors.add("&cERROR, Couldn't load the bounding box zone value because there is not section with the good ID: " + zoneId + " &7&o" + getParent().getParentInfo());
        }

        return errors;
    }

    @Override
    @KeepMethod
    public boolean isTheFeatureClickedParentEditor(String featureClicked) {
        // Both parts must match the title built in initItemParentEditor; for zone "a", a click
        // text such as "Name - (a)" matches, but a click on another zone's item does not.
        return featureClicked.contains(getEditorName()) && featureClicked.contains("("+zoneId+")");
    }

    @Override
    @KeepMethod
    public void save(ConfigurationSection config) {

        // Clearing the key first drops any old entries, so the new section holds only from and to.
        config.set(zoneId, null);
        ConfigurationSection zoneConfig = config.createSection(zoneId);

        from.save(zoneConfig);
        to.save(zoneConfig);
    }

    @Override
    @KeepMethod
    public BoundingBoxConfig getValue() {
        return this;
    }

    @Override
    @KeepMethod
    public BoundingBoxConfig initItemParentEditor(GUI gui, int slot) {

        String[] finalDescription = new String[getEditorDescription().length+2];
        System.arraycopy(getEditorDescription(), 0 ,finalDescription, 0, getEditorDescription().length);

        finalDescription[finalDescription.length-2] = GUI.CLICK_HERE_TO_CHANGE;
        finalDescription[finalDescription.length-1] = GUI.SHIFT_CLICK_TO_REMOVE;

        gui.createItem(getEditorMaterial(), 1, slot, GUI.TITLE_COLOR +getEditorName()+" - ("+zoneId+")", false, false, finalDescription);
        return this;
    }

    @KeepMethod
    public void updateItemParentEditor(GUI gui) {
    }

    @Override
    @KeepMethod
    public BoundingBoxConfig clone(FeatureParentInterface newParent) {
        // The constructor's fresh arrays are replaced by clones that take the copy as their
        // parent.
        BoundingBoxConfig copy = new BoundingBoxConfig(newParent, zoneId);
        copy.setFrom(this.from.clone(copy));
        copy.setTo(this.to.clone(copy));
        return copy;
    }

    @Override
    @KeepMethod
    public List<FeatureInterface> getFeatures() {
        // A new list is built on each call, so changing it does not change this zone.
        return new ArrayList<>(Arrays.asList(from, to));
    }

    @Override
    public FeatureInterface getFeature(FeatureSettingsInterface featureSettingsInterface) {
        return null;
    }

    @Override
    public FeatureInterface getFeatureWithName(String name) {
        return null;
    }

    @Override
    @KeepMethod
    public String getParentInfo() {
        return getParent().getParentInfo();
    }

    @Override
    @KeepMethod
    public ConfigurationSection getConfigurationSection() {

        // Reading this may create an empty section under the parent's section when zoneId has none
        // yet.
        ConfigurationSection parentSection = getParent().getConfigurationSection();

        if(parentSection.isConfigurationSection(getZoneId()))
            return parentSection.getConfigurationSection(getZoneId());
        else
            return parentSection.createSection(getZoneId());
    }

    @Override
    @KeepMethod
    public File getFile() {
        return getParent().getFile();
    }

    @KeepMethod
    public void reload() {
        // Hands the first parent feature with the same zone id this zone's own array objects and
        // stops there; nothing changes when no id matches.
        for(FeatureInterface feature : getParent().getFeatures()) {
            if(feature instanceof BoundingBoxConfig copy) {
                if(copy.getZoneId().equals(this.zoneId)) {
                    copy.setFrom(this.from);
                    copy.setTo(this.to);
                    break;
                }
            }
        }
    }
    @KeepMethod
    public void openBackEditor(@NotNull Player player) {
        // Going back leads to the parent's editor, not to an editor of this zone.
        getParent().openEditor(player);
    }

    @Override
    @KeepMethod
    public void openEditor(@NotNull Player player) {

    }

    public ArrayFeature<Double> getFrom() {
        return from;
    }

    public ArrayFeature<Double> getTo() {
        return to;
    }

    public String getZoneId() {
        return zoneId;
    }

    /** The settings a bounding box of this zone keeps: the zone itself. */
    public BoundingBoxConfig getZoneSettings() {
        return this;
    }

    public void setFrom(ArrayFeature<Double> from) {
        this.from = from;
    }

    public void setTo(ArrayFeature<Double> to) {
        this.to = to;
    }

    public void setZoneId(String id) {
        this.zoneId = id;
    }

}
