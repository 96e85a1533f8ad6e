package com.solviren.myfurniture.furniture.placedfurniture;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.myfurniture.api.events.FurnitureBreakEvent;
import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.myfurniture.furniture.FurnitureManager;
import com.solviren.score.SCore;
import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.sobject.SObject;
import com.solviren.score.utils.emums.VariableUpdateType;
import com.solviren.score.utils.numbers.NTools;
import com.solviren.score.utils.writer.NameSpaceKeyWriterReader;

import hehehe.FurnitureBehavior;
import hehehe.FurniturePlacedEditorManager;
import hehehe.FurniturePlacedMenu;
import hehehe.ItemDisplayFurniture;
import hehehe.PlayerSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One placed piece, made from its main entity. Its furniture id, owner, usage and variables are
 * kept in that entity's persistent data, so the piece is found again when the worlds are cached.
 */
public class FurniturePlaced implements SObject<FurniturePlaced> {

    /**
     * These names are the keys stored on entities; renaming one leaves the data already on placed
     * pieces unread.
     */
    public static final String FURNITURE_ID_KEY = "MF-FURNITURE-ID";
    private static final String OWNER_KEY = "MF-OWNER";
    private static final String USAGE_KEY = "MF-USAGE";
    private static final String VARIABLES_KEY = "MF-VARIABLES";

    /**
     * The data a placed piece keeps: its owner, usage and variables.
     */
    public static class Data {

        private UUID ownerUUID;
        private int usage;
        private final Map<String, String> variables = new LinkedHashMap<>();

        @Nullable
        public UUID getOwnerUUID() {
            return ownerUUID;
        }

        public void setOwnerUUID(@Nullable UUID ownerUUID) {
            this.ownerUUID = ownerUUID;
        }

        public Map<String, String> getVariables() {
            return variables;
        }
    }

    private final Entity entity;
    private final Optional<String> furnitureId;
    private Data data;
    private FurnitureBehavior creation;
    /** The players this piece is shown to by the view task. */
    private final Set<UUID> renderedFor = new HashSet<>();

    public FurniturePlaced(Entity entity) {
        this.entity = entity;
        // The id is read once here; reload rereads only the data, never the id.
        this.furnitureId = NameSpaceKeyWriterReader.readString(SCore.plugin, entity.getPersistentDataContainer(), FURNITURE_ID_KEY);
        this.data = readData();
    }

    private Data readData() {
        PersistentDataContainer container = entity.getPersistentDataContainer();
        Data read = new Data();
        // A stored owner that is not a UUID makes UUID.fromString throw, out of the constructor or
        // reload.
        NameSpaceKeyWriterReader.readString(SCore.plugin, container, OWNER_KEY).ifPresent(owner -> read.setOwnerUUID(UUID.fromString(owner)));
        read.usage = NameSpaceKeyWriterReader.readInteger(SCore.plugin, container, USAGE_KEY).orElse(0);
        // One "name=value" per line. For example, "a=1\nb=x=y\n" gives a=1 and b=x=y. A missing or
        // empty string gives no variables. Lines with no '=', or starting with one, are skipped.
        for (String line : NameSpaceKeyWriterReader.readString(SCore.plugin, container, VARIABLES_KEY).orElse("").split("\n")) {
            int equals = line.indexOf('=');
            if (equals > 0) read.variables.put(line.substring(0, equals), line.substring(equals + 1));
        }
        return read;
    }

    /** Only entities that carry the id of a loaded furniture are placed pieces. */
    public boolean isValid() {
        return furnitureId.isPresent() && getFurniture() != null;
    }

    /** Writes the data into the main entity's persistent data. */
    @Override
    public void save() {
        PersistentDataContainer container = entity.getPersistentDataContainer();
        // A null owner writes nothing, so an owner already stored on the entity stays.
        if (data.getOwnerUUID() != null) NameSpaceKeyWriterReader.writeString(SCore.plugin, container, OWNER_KEY, data.getOwnerUUID().toString());
        NameSpaceKeyWriterReader.writeInteger(SCore.plugin, container, USAGE_KEY, data.usage);
        StringBuilder variables = new StringBuilder();
        for (Map.Entry<String, String> variable : data.getVariables().entrySet()) {
            // Same line format that readData splits.
            variables.append(variable.getKey()).append('=').append(variable.getValue()).append('\n');
        }
        NameSpaceKeyWriterReader.writeString(SCore.plugin, container, VARIABLES_KEY, variables.toString());
    }

    /**
     * SET replaces the variable; MODIFICATION adds the value to its number (0 when it has none).
     * The name matches an existing variable without regard to case. Returns the new value; a
     * modification that is not a number leaves the variable as it was.
     */
    public String updateVariable(String name, String value, VariableUpdateType type) {
        String key = name;
        // If several names differ only in case, the last in insertion order is used.
        for (String existing : data.getVariables().keySet()) {
            if (existing.equalsIgnoreCase(name)) key = existing;
        }
        // A missing variable counts as "0" for a modification.
        String current = data.getVariables().getOrDefault(key, "0");
        if (type == VariableUpdateType.MODIFICATION) {
            // Returns the current value, or null when there is none, and changes nothing.
            if (!NTools.isNumber(current) || !NTools.isNumber(value)) return data.getVariables().get(key);
            double sum = Double.parseDouble(current) + Double.parseDouble(value);
            // Whole sums lose the ".0": "2" + "3" gives "5", while "1.5" + "1" gives "2.5".
            value = sum == Math.rint(sum) ? String.valueOf((long) sum) : String.valueOf(sum);
        }
        data.getVariables().put(key, value);
        return value;
    }

    /** Shows the piece to a player it isn't shown to yet. */
    public void renderFor(Player player, double distance, PlayerSettings playerSettings) {
        // Set.add is false for a player already here, so showEntity is sent once per player until
        // untrackFor.
        if (renderedFor.add(player.getUniqueId())) player.showEntity(MyFurniture.plugin, entity);
    }

    public void hideFor(Player player) {
        // renderedFor is left as is, so renderFor won't show the piece again until untrackFor is
        // called.
        player.hideEntity(MyFurniture.plugin, entity);
    }

    /** Forgets that the piece is shown to the player, so the view task shows it again. */
    public void untrackFor(Player player) {
        renderedFor.remove(player.getUniqueId());
    }

    public void refresh(Player player) {
        // Only untracks; the piece is shown again when renderFor is next called for the player.
        untrackFor(player);
    }

    /** Removes the piece's entities and unregisters it. */
    public void remove() {
        // The creation is removed at the entity's location before the piece is unregistered.
        getCreation().remove(getLocation());
        FurniturePlacedManager.getInstance().removeFurniture(this);
    }

    /** A player broke the piece: FurnitureBreakEvent is fired, then the piece is removed. */
    public void breakFurniture(@Nullable Player player) {
        // Listeners run while the piece is still registered and its entities still exist.
        Bukkit.getPluginManager().callEvent(new FurnitureBreakEvent(player, this));
        remove();
    }

    public Furniture getFurniture() {
        // Null when the entity has no id or no loaded furniture has it.
        return furnitureId.flatMap(id -> FurnitureManager.getInstance().getLoadedObjectWithID(id)).orElse(null);
    }

    public String getFurnitureId() {
        return furnitureId.orElse(null);
    }

    /** The creation of the piece, loaded from its entity. */
    public FurnitureBehavior getCreation() {
        if (creation == null) {
            // Built and loaded from the entity once, then cached.
            creation = new ItemDisplayFurniture(getFurniture());
            creation.load(entity);
        }
        return creation;
    }

    public Data getData() {
        return data;
    }

    /**
     * The same object as getData.
     */
    public Data getOwnerInfo() {
        return data;
    }

    public int getUsage() {
        return data.usage;
    }

    public void setUsage(int usage) {
        data.usage = usage;
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity getMainEntity() {
        return entity;
    }

    public Location getLocation() {
        return entity.getLocation();
    }

    @Override
    public String getId() {
        return entity.getUniqueId().toString();
    }

    @Override
    public FurniturePlaced clone(FeatureParentInterface newParent) {
        // The copy reads its data from the entity again, so changes not yet saved are not carried
        // over.
        return new FurniturePlaced(entity);
    }

    /** A placed piece is a top object: it has no parent. */
    public FeatureParentInterface getParent() {
        return null;
    }

    @Override
    public List<FeatureInterface> getFeatures() {
        return new ArrayList<>();
    }

    @Override
    public String getParentInfo() {
        return "(Furniture placed: " + getId() + ")";
    }

    /** The creation's data, as it would be written to a file. */
    @Override
    public ConfigurationSection getConfigurationSection() {
        YamlConfiguration config = new YamlConfiguration();
        getCreation().save(config);
        return config;
    }

    /** A placed piece has no file: its data is on its entity. */
    @Override
    public File getFile() {
        return null;
    }

    /** Reads the data again from the entity. */
    @Override
    public void reload() {
        // Unsaved changes to the data are lost; the furniture id and the creation are kept.
        data = readData();
    }

    @Override
    public void openBackEditor(@NotNull Player player) {
        new FurniturePlacedMenu().openGUISync(player);
    }

    @Override
    public void openEditor(@NotNull Player player) {
        FurniturePlacedEditorManager.getInstance().startEditing(player, this);
    }
}
