// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

/** A flat world: stone from y -64 up to y 63, air above; block changes are stored. It keeps its entities until they are removed. */
public class World {
    private final String name;
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final Map<List<Integer>, Material> changedBlocks = new HashMap<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    /**
     * Always 0.5, 64, 0.5 here; Bukkit returns the world's stored spawn point.
     */
    public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
    public List<Entity> getEntities() { return new ArrayList<>(entities.values()); }
    public Entity getEntity(UUID uuid) { return entities.get(uuid); }

    /** Entities whose position lies in the box of half-sizes x, y, z around the location. */
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities.values()) {
            Location l = e.getLocation();
            // Only the entity's position is tested here; Bukkit tests the entity's bounding box
            // against the box.
            if (Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z) list.add(e);
        }
        return list;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        if (!type.isSpawnable()) throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        Location at = location.clone();
        at.setWorld(this);
        return addEntity(type.create(at));
    }

    public <T extends Entity> T spawn(Location location, Class<T> cls) {
        for (EntityType type : EntityType.values()) {
            if (type.getEntityClass() == cls && type.isSpawnable()) return cls.cast(spawnEntity(location, type));
        }
        throw new IllegalArgumentException("Cannot spawn an entity for " + cls.getName());
    }

    /** Stand-in: puts an entity into this world's entity list (spawning and joining do this). */
    public <T extends Entity> T addEntity(T entity) {
        entities.put(entity.getUniqueId(), entity);
        return entity;
    }

    /** Stand-in: takes an entity out of this world's entity list (removal and quitting do this). */
    public void forgetEntity(Entity entity) { entities.remove(entity.getUniqueId()); }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
    public Block getBlockAt(Location location) { return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ()); }

    /** Stand-in: the material at a block position (stored change, else the flat world's layer). */
    public Material getTypeAt(int x, int y, int z) {
        Material changed = changedBlocks.get(List.of(x, y, z));
        if (changed != null) return changed;
        return y >= -64 && y <= 63 ? Material.STONE : Material.AIR;
    }

    /** Stand-in: stores a block change. */
    public void setTypeAt(int x, int y, int z, Material type) { changedBlocks.put(List.of(x, y, z), type); }

    /**
     * Walks the blocks along the ray (voxel by voxel) and returns the first solid one hit with the
     * exact hit point and the face entered through; null when nothing is hit within maxDistance.
     */
    public RayTraceResult rayTraceBlocks(Location start, Vector direction, double maxDistance) {
        Vector dir = direction.clone().normalize();
        double sx = start.getX(), sy = start.getY(), sz = start.getZ();
        double dx = dir.getX(), dy = dir.getY(), dz = dir.getZ();
        int bx = (int) Math.floor(sx), by = (int) Math.floor(sy), bz = (int) Math.floor(sz);
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double tDeltaX = Math.abs(1 / dx), tDeltaY = Math.abs(1 / dy), tDeltaZ = Math.abs(1 / dz);
        double tMaxX = firstCrossing(sx, bx, dx), tMaxY = firstCrossing(sy, by, dy), tMaxZ = firstCrossing(sz, bz, dz);
        double t = 0;
        BlockFace face = startFace(dx, dy, dz);
        while (t <= maxDistance) {
            // Any solid material counts as a full cube here; Bukkit tests each block's collision
            // shape.
            if (getTypeAt(bx, by, bz).isSolid()) {
                return new RayTraceResult(new Vector(sx + dx * t, sy + dy * t, sz + dz * t), getBlockAt(bx, by, bz), face);
            }
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                t = tMaxX; tMaxX += tDeltaX; bx += stepX; face = stepX > 0 ? BlockFace.WEST : BlockFace.EAST;
            } else if (tMaxY <= tMaxZ) {
                t = tMaxY; tMaxY += tDeltaY; by += stepY; face = stepY > 0 ? BlockFace.DOWN : BlockFace.UP;
            } else {
                t = tMaxZ; tMaxZ += tDeltaZ; bz += stepZ; face = stepZ > 0 ? BlockFace.NORTH : BlockFace.SOUTH;
            }
        }
        return null;
    }

    /** The ray parameter at which a coordinate first leaves its block (infinite when it does not move). */
    private static double firstCrossing(double start, int block, double d) {
        return d > 0 ? (block + 1 - start) / d : d < 0 ? (start - block) / -d : Double.POSITIVE_INFINITY;
    }

    /** The face a ray starting inside a block is taken to enter through: against its main axis. */
    private static BlockFace startFace(double dx, double dy, double dz) {
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        if (ay >= ax && ay >= az) return dy > 0 ? BlockFace.DOWN : BlockFace.UP;
        if (ax >= az) return dx > 0 ? BlockFace.WEST : BlockFace.EAST;
        return dz > 0 ? BlockFace.NORTH : BlockFace.SOUTH;
    }

    @Override public String toString() { return "World{name=" + name + "}"; }
}
