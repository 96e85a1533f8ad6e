package hehehe;

import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.score.SCore;
import com.solviren.score.utils.writer.NameSpaceKeyWriterReader;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Entity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * How a furniture is created in the world: placed, loaded again from its entity, removed, and
 * clicked.
 */
public abstract class FurnitureBehavior {

    /**
     * Fixed for the life of this behaviour; every display it marks gets this furniture's id.
     */
    private final Furniture furniture;

    public FurnitureBehavior(Furniture furniture) {
        this.furniture = furniture;
    }

    public Furniture getFurniture() {
        return furniture;
    }

    /**
     * Marks a new display with its furniture's id, which makes it a placed piece.
     */
    public void onDisplaySpawned(Entity display) {
        NameSpaceKeyWriterReader.writeString(SCore.plugin, display.getPersistentDataContainer(), FurniturePlaced.FURNITURE_ID_KEY, furniture.getId());
    }

    /**
     * Where the piece goes for a base location, the entity placing it and the face clicked; any of
     * the three may be null, and so may the result.
     */
    @Nullable
    public abstract Location getTheCorrectedPlacementLocation(@Nullable Location base, @Nullable Entity placer, @Nullable BlockFace blockface);

    public abstract boolean canPlace(@NotNull Location location);

    public abstract boolean place(@NotNull Location location);

    public abstract void afterPlacingModification(@NotNull Location location);

    public abstract void remove(Location location);

    /**
     * Rebuilds the piece from an entity already in the world, the way a piece is loaded again
     * after placing.
     */
    public abstract boolean load(Entity entity);

    public abstract void save(ConfigurationSection config);

    public abstract String getDisplayName();

    /** Called on each breaking click: true when this click breaks the piece. */
    public abstract boolean shouldBreakAfterClicks();

    public abstract List<BoundingBox> getBoundingBoxes();
}
