/*
 * Holds one furniture definition as a set of features that load from and save to the file at its
 * path, always in the order given by getFeatures. FurnitureManager keeps the loaded definitions.
 * save writes the file and then calls reload, which puts this object into that list in place of
 * the entry with the same id. place turns the definition into a placed piece through
 * ItemDisplayFurniture, registers it with FurniturePlacedManager and fires FurniturePlaceEvent.
 * buildItem makes the item that stands for the furniture.
 */
package com.solviren.myfurniture.furniture;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.myfurniture.api.events.FurniturePlaceEvent;
import com.solviren.myfurniture.furniture.activators.FurnitureActivator;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.custom.activators.group.ActivatorsFeature;
import com.solviren.score.features.custom.sit.SitFeatures;
import com.solviren.score.features.custom.storage.StorageFeatures;
import com.solviren.score.features.types.ArrayFeature;
import com.solviren.score.features.types.BooleanFeature;
import com.solviren.score.features.types.DoubleFeature;
import com.solviren.score.features.types.IntegerFeature;
import com.solviren.score.features.types.UncoloredStringFeature;
import com.solviren.score.sobject.SObject;
import com.solviren.score.splugin.SPlugin;
import com.solviren.score.utils.messages.SendMessage;
import com.solviren.score.utils.place.OverrideMode;
import com.solviren.score.utils.strings.StringConverter;

import hehehe.DisplayFeatures;
import hehehe.FurnitureEditorManager;
import hehehe.FurnitureMenu;
import hehehe.ItemDisplayFurniture;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A furniture definition, loaded from its file furniture/&lt;id&gt;.yml and saved back to it.
 */
public class Furniture implements SObject<Furniture> {

    /**
     * Taken from the file name; reload uses it to find this furniture's entry in the loaded list.
     */
    private final String id;
    /**
     * Path of the definition file; every read and write goes through getFile, which builds a File
     * from this path.
     */
    private final String path;

    /**
     * Its value is matched to a Material in buildItem; it defaults to the name of BASE_MATERIAL.
     */
    private UncoloredStringFeature ei;
    private UncoloredStringFeature name;
    private ArrayFeature<String> lore;
    private DisplayFeatures displayFeatures;
    private SitFeatures sitFeatures;
    private StorageFeatures storageFeatures;
    private DoubleFeature maxInteractionDistance;
    private UncoloredStringFeature permission;
    private IntegerFeature usage;
    private BooleanFeature breakable;
    private ActivatorsFeature activators;

    public Furniture(String id, String path) {
        this.id = id;
        this.path = path;
        // Every feature is created here with its default, so none of them is null when load, save
        // or clone runs.
        reset();
    }

    /**
     * Builds fresh features with these defaults: item PAPER, reach 5, usage 0, breakable true, no
     * name, lore or permission, and an activators group given a FurnitureActivator with the id
     * builder.
     */
    public void reset() {
        ei = new UncoloredStringFeature(this, Optional.of(MyFurniture.BASE_MATERIAL.name()), FeatureSettingsSCore.item, false);
        name = new UncoloredStringFeature(this, Optional.empty(), FeatureSettingsSCore.name, false);
        lore = new ArrayFeature<>(this, FeatureSettingsSCore.lore, 0);
        displayFeatures = new DisplayFeatures(this);
        sitFeatures = new SitFeatures(this);
        storageFeatures = new StorageFeatures(this);
        maxInteractionDistance = new DoubleFeature(this, Optional.of(5d), FeatureSettingsSCore.maxInteractionDistance);
        permission = new UncoloredStringFeature(this, Optional.empty(), FeatureSettingsSCore.permission, false);
        usage = new IntegerFeature(this, Optional.of(0), FeatureSettingsSCore.usage);
        breakable = new BooleanFeature(this, true, FeatureSettingsSCore.breakable, false);
        activators = new ActivatorsFeature(this, new FurnitureActivator(this, "builder"));
    }

    /**
     * Each feature reads its own keys from the same section. The error lists of all features are
     * joined in getFeatures order and returned to the caller.
     */
    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        for (FeatureInterface feature : getFeatures()) errors.addAll(feature.load(plugin, config, isPremiumLoading));
        return errors;
    }

    /**
     * Writes the features into the file, keeping its other keys, and makes this the loaded
     * furniture of that id.
     */
    @Override
    public void save() {
        File file = getFile();
        // The file is read first so that keys which no feature writes stay in it.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        for (FeatureInterface feature : getFeatures()) feature.save(config);
        try {
            config.save(file);
        } catch (IOException e) {
            MyFurniture.plugin.getLogger().severe("Couldn't save the furniture " + id + ": " + e.getMessage());
            // When the write fails, reload is skipped, so the loaded list keeps the object it
            // already had.
            return;
        }
        reload();
    }

    /**
     * Places the furniture: with REMOVE_EXISTING a piece already on that block is removed first,
     * with KEEP_EXISTING nothing is placed there. The placed piece is registered and announced.
     */
    public Optional<FurniturePlaced> place(@NotNull Location location, OverrideMode overrideMode, @Nullable Entity placer, @Nullable BlockFace face) {
        // The check is by block: any location inside a block that already holds a piece counts as
        // occupied.
        Optional<FurniturePlaced> existing = FurniturePlacedManager.getInstance().getFurnitureOnBlock(location.getBlock());
        if (existing.isPresent()) {
            // Any mode other than REMOVE_EXISTING leaves the old piece in place and places
            // nothing.
            if (overrideMode != OverrideMode.REMOVE_EXISTING) return Optional.empty();
            existing.get().remove();
        }
        ItemDisplayFurniture creation = new ItemDisplayFurniture(this);
        // A copy is passed, so correcting the placement cannot change the caller's Location.
        Location base = creation.getTheCorrectedPlacementLocation(location.clone(), placer, face);
        // A null corrected location, a failed canPlace or a failed place each return empty, and
        // nothing is registered.
        if (base == null || !creation.canPlace(base) || !creation.place(base)) return Optional.empty();
        creation.afterPlacingModification(base);

        FurniturePlaced furniturePlaced = new FurniturePlaced(creation.getDisplay());
        // With no placer the piece has no owner, so an activator set to onlyOwner never passes its
        // owner check for it.
        furniturePlaced.getData().setOwnerUUID(placer == null ? null : placer.getUniqueId());
        // The piece starts with the definition's usage, or 0 when that is unset.
        furniturePlaced.setUsage(usage.getValue().orElse(0));
        // The piece is saved and added to the manager before the event fires, so listeners see it
        // fully registered.
        furniturePlaced.save();
        FurniturePlacedManager.getInstance().addFurniture(furniturePlaced);
        // A placer that is not a player, such as another entity, gives the event a null player.
        Bukkit.getPluginManager().callEvent(new FurniturePlaceEvent(placer instanceof Player ? (Player) placer : null, furniturePlaced));
        return Optional.of(furniturePlaced);
    }

    /**
     * The furniture's item: its material, name, lore and the display's item model.
     */
    public ItemStack buildItem(int amount, Optional<Player> player) {
        // matchMaterial returns null for an unknown name such as "foo", and the item then falls
        // back to PAPER; a name such as "OAK_PLANKS" gives planks.
        Material material = Material.matchMaterial(ei.getValue().orElse(MyFurniture.BASE_MATERIAL.name()));
        ItemStack item = new ItemStack(material == null ? MyFurniture.BASE_MATERIAL : material, amount);
        ItemMeta meta = item.getItemMeta();
        // Without a name, the id is shown instead, for example chair.
        meta.setDisplayName(StringConverter.coloredString(name.getValue().orElse(id)));
        List<String> coloredLore = new ArrayList<>();
        for (String line : lore.getValue()) coloredLore.add(StringConverter.coloredString(line));
        meta.setLore(coloredLore);
        // The item model is set only when the display features define one.
        displayFeatures.getItemModel().getValue().ifPresent(model -> meta.setItemModel(NamespacedKey.fromString(model)));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * True when no permission is set or the player has it; otherwise the player may be told.
     */
    public boolean hasFurniturePerm(Player player, boolean showError) {
        // When no permission is set, every player may use the furniture.
        if (!permission.getValue().isPresent() || player.hasPermission(permission.getValue().get())) return true;
        if (showError) SendMessage.sendMessageNoPlch(player, MyFurniture.getInstance().getNameDesign() + " &cYou don't have the permission to use this furniture");
        return false;
    }

    @Override
    public Furniture clone(FeatureParentInterface newParent) {
        // The constructor's default features are each replaced below by that feature's clone,
        // bound to the new object.
        Furniture clone = new Furniture(id, path);
        clone.ei = ei.clone(clone);
        clone.name = name.clone(clone);
        clone.lore = lore.clone(clone);
        clone.displayFeatures = displayFeatures.clone(clone);
        clone.sitFeatures = sitFeatures.clone(clone);
        clone.storageFeatures = storageFeatures.clone(clone);
        clone.maxInteractionDistance = maxInteractionDistance.clone(clone);
        clone.permission = permission.clone(clone);
        clone.usage = usage.clone(clone);
        clone.breakable = breakable.clone(clone);
        clone.activators = activators.clone(clone);
        return clone;
    }

    /** A furniture is a top object: it has no parent. */
    public FeatureParentInterface getParent() {
        return null;
    }

    @Override
    public List<FeatureInterface> getFeatures() {
        // Returns a new list on each call, in the order that load and save walk the features.
        return new ArrayList<>(Arrays.asList(ei, name, lore, displayFeatures, sitFeatures, storageFeatures, maxInteractionDistance, permission, usage, breakable, activators));
    }

    @Override
    public String getParentInfo() {
        return "(Furniture: " + id + ")";
    }

    @Override
    public ConfigurationSection getConfigurationSection() {
        // Read from the file on each call, so it reflects what is saved, not edits still held in
        // memory.
        return YamlConfiguration.loadConfiguration(getFile());
    }

    @Override
    public File getFile() {
        return new File(path);
    }

    /** Makes this the loaded furniture of its id. */
    @Override
    public void reload() {
        // Replaces the loaded-list entry whose id equals this one. When no entry has that id, the
        // list stays as it was and this object is not added.
        FurnitureManager.getInstance().getLoadedObjects().replaceAll(furniture -> furniture.getId().equals(id) ? this : furniture);
    }

    @Override
    public void openBackEditor(@NotNull Player player) {
        // Going back from the editor opens the furniture list menu.
        new FurnitureMenu().openGUISync(player);
    }

    @Override
    public void openEditor(@NotNull Player player) {
        FurnitureEditorManager.getInstance().startEditing(player, this);
    }

    @Override
    public String getId() {
        return id;
    }

    public UncoloredStringFeature getEi() {
        return ei;
    }

    public UncoloredStringFeature getName() {
        return name;
    }

    public DisplayFeatures getDisplayFeatures() {
        return displayFeatures;
    }

    public UncoloredStringFeature getPermission() {
        return permission;
    }

    public IntegerFeature getUsage() {
        return usage;
    }

    public ArrayFeature<String> getLore() {
        return lore;
    }

    public ActivatorsFeature getActivators() {
        return activators;
    }

    public SitFeatures getSitFeatures() {
        return sitFeatures;
    }

    public StorageFeatures getStorageFeatures() {
        return storageFeatures;
    }

    public DoubleFeature getMaxInteractionDistance() {
        return maxInteractionDistance;
    }

    public BooleanFeature getBreakable() {
        return breakable;
    }
}
