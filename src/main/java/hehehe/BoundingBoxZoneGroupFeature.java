/*
 * Keeps a furniture's zones in a map keyed by zone id, in the order they were added. load rebuilds
 * the map from the config section named after the feature, and save writes it back, with each zone
 * reading or writing itself inside that section. This feature is the parent of its zones, while
 * its file, config section and editors come from its own parent.
 */
package hehehe;

import com.solviren.score.features.FeatureAbstract;
import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * The clickable zones of a furniture by id, each a box in sixteenths of a block. With
 * defaultZone, a furniture whose file names no zone gets one zone "main" filling its block.
 */
public class BoundingBoxZoneGroupFeature extends FeatureAbstract<Map<String, BoundingBoxConfig>, BoundingBoxZoneGroupFeature> implements FeatureParentInterface<Map<String, BoundingBoxConfig>, BoundingBoxZoneGroupFeature> {

    private final boolean defaultZone;
    private Map<String, BoundingBoxConfig> zones;

    public BoundingBoxZoneGroupFeature(FeatureParentInterface parent, boolean defaultZone) {
        super(parent, FeatureSettingsSCore.boundingBoxZones);
        this.defaultZone = defaultZone;
        reset();
    }

    @Override
    public void reset() {
        // A new map each time, so a map handed out earlier by getZones or shared by reload is not
        // changed by a reset.
        zones = new LinkedHashMap<>();
        if (!defaultZone) return;
        BoundingBoxConfig main = new BoundingBoxConfig(this, "main");
        main.getTo().setValue(new ArrayList<>(List.of(16d, 16d, 16d)));
        zones.put("main", main);
    }

    @Override
    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        // Starting from reset means a config without this section keeps the default "main" zone
        // when defaultZone is set, and no zones otherwise.
        reset();
        if (!config.isConfigurationSection(getName())) return errors;
        // Once the section exists, only the zones it names are kept, so the default "main" is
        // dropped unless the file lists it.
        zones.clear();
        ConfigurationSection section = config.getConfigurationSection(getName());
        for (String zoneId : section.getKeys(false)) {
            BoundingBoxConfig zone = new BoundingBoxConfig(this, zoneId);
            errors.addAll(zone.load(plugin, section, isPremiumLoading));
            zones.put(zoneId, zone);
        }
        return errors;
    }

    @Override
    public void save(ConfigurationSection config) {
        // Clearing the old section first keeps zones that were removed since loading from being
        // left in the file.
        config.set(getName(), null);
        ConfigurationSection section = config.createSection(getName());
        for (BoundingBoxConfig zone : zones.values()) zone.save(section);
    }

    @Override
    public Map<String, BoundingBoxConfig> getValue() {
        // The live map, not a copy, so changes made by callers change this feature's zones.
        return zones;
    }

    public Map<String, BoundingBoxConfig> getZones() {
        return zones;
    }

    @Override
    public BoundingBoxZoneGroupFeature initItemParentEditor(GUI gui, int slot) {
        // The button shows the zone ids joined by commas, for example "main, seat".
        drawButton(gui, slot, String.join(", ", zones.keySet()));
        return this;
    }

    @Override
    public BoundingBoxZoneGroupFeature clone(FeatureParentInterface newParent) {
        BoundingBoxZoneGroupFeature clone = new BoundingBoxZoneGroupFeature(newParent, defaultZone);
        // The constructor's reset may already have added a default "main", so it is cleared to
        // make the clone hold exactly the source's zones, each cloned with the new feature as its
        // parent.
        clone.zones.clear();
        for (BoundingBoxConfig zone : zones.values()) clone.zones.put(zone.getZoneId(), zone.clone(clone));
        return clone;
    }

    @Override
    public List<FeatureInterface> getFeatures() {
        return new ArrayList<>(zones.values());
    }

    @Override
    public String getParentInfo() {
        return getParent().getParentInfo();
    }

    @Override
    public ConfigurationSection getConfigurationSection() {
        ConfigurationSection section = getParent().getConfigurationSection();
        // Creates the section on the parent when it is missing, so callers always get a section to
        // write to.
        return section.isConfigurationSection(getName()) ? section.getConfigurationSection(getName()) : section.createSection(getName());
    }

    @Override
    public File getFile() {
        return getParent().getFile();
    }

    @Override
    public void reload() {
        // Hands this feature's map to the first zone group among the parent's features, after
        // which both share the same map.
        for (FeatureInterface feature : getParent().getFeatures()) {
            if (feature instanceof BoundingBoxZoneGroupFeature) {
                ((BoundingBoxZoneGroupFeature) feature).zones = zones;
                break;
            }
        }
    }

    @Override
    public void openBackEditor(Player player) {
        getParent().openEditor(player);
    }

    /** The zones are edited in the furniture's file; this shows the editor of the display. */
    @Override
    public void openEditor(Player player) {
        getParent().openEditor(player);
    }
}
