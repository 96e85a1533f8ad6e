/*
 * Keeps an in-memory index of placed furniture, keyed by the world entity behind each piece, and
 * answers lookups against it by id, block position, owner, distance and ray cast. Entities become
 * FurniturePlaced wrappers through cacheFurniture, which keeps only those the wrapper reports as
 * valid. cacheAllWorlds fills the index from every resolvable world, and the uncache and clear
 * methods empty it. addFurniture and removeFurniture also update the base manager's loaded
 * objects, while the cache methods touch only the map. Every lookup reads the map alone. A
 * placeholder handler finds a piece at given coordinates and returns one of its stored variables.
 */
package com.solviren.myfurniture.furniture.placedfurniture;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.score.SolvirenDev;
import com.solviren.score.sobject.SObjectManager;
import com.solviren.score.usedapi.AllWorldManager;
import com.solviren.score.utils.obfuscation.KeepMethod;
import com.solviren.score.utils.placeholders.StringPlaceholder;

import hehehe.BoundingBox;
import hehehe.BlockCreation;
import hehehe.FurnitureBehavior;
import hehehe.ItemDisplayFurniture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.entity.Player;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;
import org.joml.Vector3f;

public class FurniturePlacedManager extends SObjectManager<FurniturePlaced> {

    /**
     * Each lookup below scans these values linearly, so its cost grows with the number of placed
     * pieces; only getFurnitureByDisplay uses the key directly.
     */
    private Map<Entity, FurniturePlaced> furnitureByEntity;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FurniturePlacedManager instance;

    public FurniturePlacedManager() {
        super(MyFurniture.plugin, "FurniturePlaced");
        this.furnitureByEntity = new HashMap<>();
    }

    @KeepMethod
    @Override
    public void actionOnObjectWhenLoading(FurniturePlaced sObject) {
        // Nothing to do
    }

    /**
     * Writes to both the entity index and the base manager's loaded objects; if the entity is
     * already indexed, its map entry is replaced.
     */
    public void addFurniture(FurniturePlaced furniturePlaced) {
        this.furnitureByEntity.put(furniturePlaced.getEntity(), furniturePlaced);
        getLoadedObjects().add(furniturePlaced);
    }

    /**
     * The index is keyed by entity, so removal uses the piece's current getEntity value.
     */
    public void removeFurniture(FurniturePlaced furniturePlaced) {
        getLoadedObjects().remove(furniturePlaced);
        this.furnitureByEntity.remove(furniturePlaced.getEntity());
    }

    @Override
    @KeepMethod
    public void actionOnObjectWhenReloading(FurniturePlaced sObject) {
        // Nothing to do
    }

    @KeepMethod
    public Optional<FurniturePlaced> methodObjectLoading(String path){
        return Optional.empty();
    }

    /**
     * Returns empty when the text is not for this handler; otherwise it returns the variable's
     * value or one of the messages "Invalid world", "No Furniture found" or "No variable found".
     */
    public Optional<String> getPlaceholderValue(OfflinePlayer player, String params) {
        // Braces become percent signs so that nested PAPI placeholders resolve first, e.g.
        // "variables_furniture:{player_x},64,..." has player_x filled in before the coordinates
        // are parsed.
        if(params.contains("{") && params.contains("}")){
            params = params.replace("{", "%").replace("}", "%");
            params = StringPlaceholder.replacePlaceholderOfPAPI(params, player.getUniqueId());
        }

        // Format: variables_furniture:<x>,<y>,<z>,<world>_variable:<variable>

        if(params.startsWith("variables_furniture:")){
            // 20 is the length of "variables_furniture:". Malformed input, such as fewer than four
            // comma parts, a missing "_variable:" or non-numeric coordinates, ends in an exception
            // from array indexing or Double.parseDouble rather than in a message string.
            String config = params.substring(20);
            String[] split = config.split("_variable:");
            String[] location = split[0].split(",");
            Optional<World> world = AllWorldManager.getWorld(location[3]);
            if(!world.isPresent()){
                return Optional.of("Invalid world");
            }
            double x = Double.parseDouble(location[0]);
            double y = Double.parseDouble(location[1]);
            double z = Double.parseDouble(location[2]);
            // Centres each coordinate in its block, e.g. -3.2 becomes -4 + 0.5 = -3.5, still in
            // block -4; getFurnitureAt compares block coordinates, so this never changes which
            // piece matches.
            x = Math.floor(x) +0.5;
            y = Math.floor(y) +0.5;
            z = Math.floor(z) +0.5;
            SolvirenDev.testMsg( "onRequestPlaceholder >>"+world.get().getName()+" "+x+" "+y+" "+z, true);
            Location loc = new Location(world.get(), x, y, z);
            Optional<FurniturePlaced> furniturePlacedOpt = getFurnitureAt(loc);
            if(!furniturePlacedOpt.isPresent()){
                return Optional.of("No Furniture found");
            }
            FurniturePlaced furniturePlaced = furniturePlacedOpt.get();
            Map<String, String> variables = furniturePlaced.getData().getVariables();
            // Variable names match case-insensitively, and the first match in the map's iteration
            // order wins.
            for(Map.Entry<String, String> entry : variables.entrySet()){
                if(entry.getKey().equalsIgnoreCase(split[1])){
                    return Optional.of(entry.getValue());
                }
            }
            return Optional.of("No variable found");
        }
        return Optional.empty();
    }

    @KeepMethod
    public List<FurniturePlaced> getObjects() {
        List<FurniturePlaced> list = new ArrayList<>();
        list.addAll(furnitureByEntity.values());
        return list;
    }

    @KeepMethod
    public Optional<FurniturePlaced> getObject(String s) {
        for (FurniturePlaced furniturePlaced : furnitureByEntity.values()) {
            if (furniturePlaced.getId().equals(s)) {
                return Optional.of(furniturePlaced);
            }
        }
        return Optional.empty();
    }

    /**
     * The piece whose location is in the same block as the given location.
     */
    public Optional<FurniturePlaced> getFurnitureAt(Location location) {
        // Compares the world and the integer block coordinates, so x = 10.1 and x = 10.9 both fall
        // in block 10; if several pieces share a block, the first in the map's iteration order is
        // returned.
        for (FurniturePlaced furniturePlaced : furnitureByEntity.values()) {
            Location loc = furniturePlaced.getLocation();
            if (loc.getWorld().equals(location.getWorld()) && loc.getBlockX() == location.getBlockX() && loc.getBlockY() == location.getBlockY() && loc.getBlockZ() == location.getBlockZ()) {
                return Optional.of(furniturePlaced);
            }
        }
        return Optional.empty();
    }

    public Optional<FurniturePlaced> getFurnitureById(String id) {
        for (FurniturePlaced furniturePlaced : furnitureByEntity.values()) {
            if (furniturePlaced.getId().equals(id)) {
                return Optional.of(furniturePlaced);
            }
        }
        return Optional.empty();
    }

    public Optional<FurniturePlaced> getFurnitureByDisplay(Entity entity) {
        if (furnitureByEntity.containsKey(entity)) {
            // ofNullable also covers an entity that is mapped to null.
            return Optional.ofNullable(furnitureByEntity.get(entity));
        }
        return Optional.empty();
    }

    public Optional<RaycastResult> rayTraceAt(Player player, Location location, Vector offset, double y, double margin, Vector rayTraceHitResult) {
        // Location.add changes the caller's Location in place, so the passed location stays raised
        // by y afterwards. Candidates are the pieces within margin of the player's own position,
        // not of the ray origin.
        return rayTraceAgainst(location.add(0, y, 0), offset, getFurnitureNear(player.getLocation(), margin), rayTraceHitResult);
    }

    public Optional<RaycastResult> rayTrace(Player player, double margin, Vector rayTraceHitResult) {
        Location loc = player.getEyeLocation();
        // getDirection is a unit vector, so the direction passed on has length 5.
        return rayTraceAgainst(loc, loc.getDirection().clone().multiply(5), getFurnitureNear(player.getLocation(), margin), rayTraceHitResult);
    }

    public Optional<RaycastResult> rayTraceFromEye(Player player) {
        Location loc = player.getEyeLocation();
        // Uses a fixed 25-block candidate radius and a throwaway output vector, so only the
        // returned result carries the hit.
        return rayTraceAgainst(loc, loc.getDirection().clone().multiply(5), getFurnitureNear(player.getLocation(), 25), new Vector());
    }

    /**
     * Traces every bounding box of each candidate and keeps, per piece, its closest hit within
     * that furniture's own maximum interaction distance. It then returns the piece with the
     * smallest distance overall. rayTraceHitResult is an output parameter: the winning hit
     * position is written into it. The three maps run in parallel and are always written together
     * for the same key.
     */
    public Optional<RaycastResult> rayTraceAgainst(Location location, Vector dir, Collection<FurniturePlaced> whitelist, Vector rayTraceHitResult) {
        Vector baseVec = location.toVector();
        Vector3f baseVec3f = baseVec.toVector3f();
        Vector3f direction = dir.toVector3f();
        Map<FurniturePlaced, Double> possibleElements = new HashMap<>();
        Map<FurniturePlaced, String> boundingBoxesId = new HashMap<>();
        Map<FurniturePlaced, Vector> hitPositions = new HashMap<>();


        for (FurniturePlaced furniturePlaced : whitelist) {
            Furniture furniture = furniturePlaced.getFurniture();
            FurnitureBehavior creation = furniturePlaced.getCreation();
            List<BoundingBox> boundingBoxes = new ArrayList<>();

            // Pieces with any other behavior type are skipped, so they can never be hit by the
            // ray.
            if(!(creation instanceof ItemDisplayFurniture) && !(creation instanceof BlockCreation)) continue;
            boundingBoxes = creation.getBoundingBoxes();

            for (BoundingBox boundingBox : boundingBoxes) {
                RayTraceResult rayTraceResult = null;
                try {
                    rayTraceResult = boundingBox.rayTrace(baseVec3f, direction);
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException(e);
                }
                if (rayTraceResult != null) {
                    // Distance runs from the ray origin to the hit point, e.g. an origin at
                    // (0,65,0) and a hit at (3,65,4) give 5.
                    double distance = rayTraceResult.getHitPosition().distance(baseVec);
                    // With a limit of 4, that hit at distance 5 is ignored, while a nearer box of
                    // the same piece may still count.
                    if (distance > furniture.getMaxInteractionDistance().getValue().get()) {
                        continue;
                    }
                    if(possibleElements.containsKey(furniturePlaced)){
                        // Only a strictly closer box replaces the stored one, so on equal
                        // distances the first box traced is kept.
                        if(possibleElements.get(furniturePlaced) > distance) {
                            possibleElements.put(furniturePlaced, distance);
                            hitPositions.put(furniturePlaced, rayTraceResult.getHitPosition());
                            boundingBoxesId.put(furniturePlaced, boundingBox.getId());
                        }
                    } else {
                        possibleElements.put(furniturePlaced, distance);
                        hitPositions.put(furniturePlaced, rayTraceResult.getHitPosition());
                        boundingBoxesId.put(furniturePlaced, boundingBox.getId());
                    }
                }
            }
        }
        if (!possibleElements.isEmpty()) {
            // min is taken from the same values that are compared below, so equals always finds at
            // least one entry; on a tie, HashMap iteration order decides.
            double min = possibleElements.values().stream().min(Double::compare).get();
            for(Map.Entry<FurniturePlaced, Double> entry : possibleElements.entrySet()){
                if(entry.getValue().equals(min)){
                    Vector result = hitPositions.get(entry.getKey());
                    rayTraceHitResult.setX(result.getX());
                    rayTraceHitResult.setY(result.getY());
                    rayTraceHitResult.setZ(result.getZ());
                    // The hit location takes the ray origin's world, since all candidates were
                    // filtered to the player's world.
                    RaycastResult targetResult = new RaycastResult(entry.getKey(), new Location(location.getWorld(), rayTraceHitResult.getX(), rayTraceHitResult.getY(), rayTraceHitResult.getZ()), boundingBoxesId.get(entry.getKey()));
                    return Optional.of(targetResult);
                }
            }
        }
        return Optional.empty();
    }

    public Optional<FurniturePlaced> getFurnitureOnBlock(Block block) {
        // getFurnitureAt matches by block coordinates, so any normalised location inside the block
        // finds the piece.
        return getFurnitureAt(LocationUtil.normalize(block.getLocation(), false, false));
    }

    public List<FurniturePlaced> getFurnitureNear(Location location, double distanceMax) {
        List<FurniturePlaced> list = new ArrayList<>();
        for (FurniturePlaced furniturePlaced : furnitureByEntity.values()) {
            // The world check must come first, because Bukkit's Location.distance throws when the
            // two locations are in different worlds.
            if (!furniturePlaced.getLocation().getWorld().equals(location.getWorld())) continue;
            // The bound is inclusive: a piece exactly distanceMax away is included.
            if (furniturePlaced.getLocation().distance(location) <= distanceMax) {
                list.add(furniturePlaced);
            }
        }
        return list;
    }

    /**
     * Only the entity index is updated, not the base manager's loaded objects. Caching an entity
     * that is already indexed replaces its wrapper with a new one.
     */
    public void cacheFurniture(Entity entity) {
        FurniturePlaced furniturePlaced = new FurniturePlaced(entity);
        // Entities whose wrapper is not valid are dropped; only ItemDisplay entities log that they
        // were skipped.
        if(furniturePlaced.isValid()) {
            SolvirenDev.testMsg("cacheFurniturePlaced >>"+ entity.toString(), true);
            this.furnitureByEntity.put(entity, furniturePlaced);
        } else if(entity instanceof ItemDisplay){
            SolvirenDev.testMsg("NOT cacheFurniturePlaced >>"+ entity.toString(), true);
        }
    }

    public void cacheFurnitures(Collection<Entity> entities) {
        entities.forEach(this::cacheFurniture);
    }

    public void cacheAllWorlds(){
        for(String worldStr: AllWorldManager.getWorlds()){
            Optional<World> worldOpt = AllWorldManager.getWorld(worldStr);
            // World names that no longer resolve to a world are skipped.
            if(!worldOpt.isPresent()) {
                continue;
            }
            World world = worldOpt.get();
            world.getEntities().forEach(this::cacheFurniture);
        }
    }

    public void uncacheFurniture(Entity entity) {
        // Touches only the entity index, so a piece added through addFurniture stays in the loaded
        // objects.
        FurniturePlaced furniturePlaced = this.furnitureByEntity.remove(entity);
        if (furniturePlaced != null) {
            SolvirenDev.testMsg("unCacheFurniturePlaced >>"+ entity.toString(), true);
        }
    }

    public void uncacheFurnitures(Collection<Entity> entities) {
        entities.forEach(this::uncacheFurniture);
    }

    public void clearCache() {
        furnitureByEntity.clear();
    }

    public Map<Entity, FurniturePlaced> getCache() {
        // A copy of the map, so callers cannot alter the index, though the FurniturePlaced objects
        // inside are shared.
        return new HashMap<>(furnitureByEntity);
    }

    public Map<Location, FurniturePlaced> getFurnitureByOwner(UUID playerUUID) {
        Map<Location, FurniturePlaced> map = new HashMap<>();
        for (FurniturePlaced furniturePlaced : furnitureByEntity.values()) {
            // Pieces without an owner are skipped. Results are keyed by location, so a second
            // piece at an equal Location overwrites the first.
            if(furniturePlaced.getData().getOwnerUUID() ==  null) continue;
            if (furniturePlaced.getData().getOwnerUUID().equals(playerUUID)) {
                map.put(furniturePlaced.getLocation(), furniturePlaced);
            }
        }
        return map;
    }

    public int countByOwner(UUID playerUUID){
        int i = 0;
        for (FurniturePlaced furniturePlaced : furnitureByEntity.values()) {
            if(furniturePlaced.getData().getOwnerUUID() == null) continue;
            if (furniturePlaced.getData().getOwnerUUID().equals(playerUUID)) i++;
        }
        return i;
    }

    public int countByOwnerAndId(UUID playerUUID, String id){
        int i = 0;
        for (FurniturePlaced furniturePlaced : furnitureByEntity.values()) {
            // The furniture id is compared case-insensitively, the owner UUID exactly.
            if (!furniturePlaced.getFurnitureId().equalsIgnoreCase(id)) continue;
            if(furniturePlaced.getData().getOwnerUUID() == null) continue;
            if (furniturePlaced.getData().getOwnerUUID().equals(playerUUID)) i++;
        }
        return i;
    }

    public static FurniturePlacedManager getInstance() {
        if (instance == null) {
            instance = new FurniturePlacedManager();
        }
        return instance;
    }

    public void refreshForPlayer(Player player) {
        for (FurniturePlaced furniturePlaced : furnitureByEntity.values()) {
            furniturePlaced.refresh(player);
        }
    }

}
