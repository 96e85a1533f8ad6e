/*
 * Shows a furniture piece as an ItemDisplay entity and models its hit area as rotated boxes built
 * from the configured zones. getTheCorrectedPlacementLocation chooses position and facing, place
 * spawns and styles the display, and load attaches to an existing one. Both place and load then
 * rebuild the boxes from the display's location and yaw. The stored display UUID links the rest:
 * remove, animateRotation, getDisplay and save all start from it, and they do nothing, return null
 * or write no while it is unset.
 */
package hehehe;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.myfurniture.configs.GeneralConfig;
import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.myfurniture.furniture.placedfurniture.RaycastResult;
import com.solviren.score.SCore;
import com.solviren.score.SolvirenDev;
import com.solviren.score.features.types.ArrayFeature;
import com.solviren.score.utils.obfuscation.KeepMethod;
import com.solviren.score.utils.writer.NameSpaceKeyWriterReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Display;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Transformation;
import org.bukkit.util.Vector;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.AxisAngle4f;
import org.joml.Vector3f;

public class ItemDisplayFurniture extends FurnitureBehavior {

    /**
     * Millisecond times of recent clicks that did not break the piece; entries two seconds old or
     * more are dropped on the next check.
     */
    private List<Long> clickTimestamps = new ArrayList<Long>();
    private List<BoundingBox> boundingBoxes = new ArrayList<>();
    private UUID displayUuid;

    public ItemDisplayFurniture(Furniture furniture) {
        super(furniture);
    }


    /**
     * True only for the four horizontal faces; UP, DOWN and any in-between face give false.
     */
    public boolean isCardinalFace(BlockFace blockFace) {
        return blockFace == BlockFace.NORTH || blockFace == BlockFace.SOUTH || blockFace == BlockFace.EAST || blockFace == BlockFace.WEST;
    }

    /**
     * Aligned or sneaking placement keeps the given base and snaps it with normalize. Free
     * placement by a player aims instead: at existing furniture within 10 blocks, or else at a
     * block within 5, pushing the point off side faces by the zones' depth. Either way the yaw
     * follows the placer and is rounded to a multiple of 90, unless the placement is free on a top
     * face. Null comes back only when no base was given and nothing replaced it.
     */
    @Override
    @KeepMethod
    @Nullable
    public Location getTheCorrectedPlacementLocation(@Nullable Location base, @Nullable Entity placer, @Nullable BlockFace blockface) {
        boolean placerSneak;
        try {placerSneak = placer != null && ((Player) placer).isSneaking();

        } catch (Exception e) { // placer may not be a player
            placerSneak = false;
        }
        // Sneaking forces alignment even when the furniture allows free placement.
        boolean needToBeAligned = getFurniture().getDisplayFeatures().getAligned().getValue() || placerSneak;
        boolean useSpecialFeature = false;
        // Free placement aims with the placer's eyes, so only a player placer reaches it; a
        // placement with no player stays on the block.
        if(!needToBeAligned && placer instanceof Player) {
            Player player = (Player) placer;
            Vector hitPos = new Vector();
            // rayTrace writes the hit point into hitPos, which is read below.
            Optional<RaycastResult> targetOptional = FurniturePlacedManager.getInstance().rayTrace(player, 10.0, hitPos);
            // if existing furniture at hand
            if (targetOptional.isPresent()) {
                base = new Location(player.getWorld(), hitPos.getX(), hitPos.getY(), hitPos.getZ()).add(0, 0.5, 0);
                SolvirenDev.testMsg("Hit pos at: " + base, true);
                useSpecialFeature = true;
            }
            else {
                // case we are not near an existing furniture
                RayTraceResult rayTraceResult = player.rayTraceBlocks(5.0);
                if (rayTraceResult != null) {
                    base = rayTraceResult.getHitPosition().toLocation(placer.getWorld());
                    SolvirenDev.testMsg("Blockface: " + blockface, true);
                    if(blockface == BlockFace.UP ) base = base.add(0, 0.5, 0);
                    else {
                        Map<String, BoundingBoxConfig> zones = getFurniture().getDisplayFeatures().getBoundingBoxZoneGroup().getZones();
                        // These start at the extremes so any zone narrows them; with no zones the
                        // piece has no depth and stays at the hit point.
                        double zMin = Double.MAX_VALUE;
                        double zMax = -Double.MAX_VALUE;
                        for (String key : zones.keySet()) {
                            BoundingBoxConfig zone = zones.get(key);
                            ArrayFeature<Double> from = zone.getFrom();
                            // Index 2 is the z value of a zone corner, in sixteenths of a block,
                            // as in loadBoundingBoxes.
                            double check = from.getArrayValueAtIndex(2);
                            if(check < zMin) zMin = check;
                            ArrayFeature<Double> to = zone.getTo();
                            check = to.getArrayValueAtIndex(2);
                            if(check > zMax) zMax = check;
                        }
                        if (zones.isEmpty()) zMin = zMax = 8;
                        SolvirenDev.testMsg("Z min: " + zMin + " Z max: " + zMax, true);
                        // Example: zones spanning z 4 to 12 give size 8 and (8 - 4) / 16 = 0.25,
                        // so NORTH adds -0.5 + 0.25 = -0.25 to z and SOUTH adds +0.25; EAST and
                        // WEST do the same on x.
                        double size = zMax - zMin;
                        SolvirenDev.testMsg("Size: " + size, true);
                        // DOWN and a null face fall through with no shift.
                        if(blockface != null) {
                            switch (blockface) {
                                case NORTH:
                                    base = base.add(0, 0, ((-size / 16.0) + ((-zMin + 8) / 16.0)));
                                    break;
                                case SOUTH:
                                    base = base.add(0, 0, ((size / 16.0) - ((-zMin + 8) / 16.0)));
                                    break;
                                case EAST:
                                    base = base.add(((size / 16.0) - ((-zMin + 8) / 16.0)), 0, 0);
                                    break;
                                case WEST:
                                    base = base.add(((-size / 16.0) + ((-zMin + 8) / 16.0)), 0, 0);
                                    break;
                            }
                        }
                    }
                    // Marks the base as ray-derived, so it keeps its exact point and skips
                    // normalize below.
                    useSpecialFeature = true;
                }
            }
        }


        if (base == null) return null;
        if(!useSpecialFeature)  base = com.solviren.myfurniture.furniture.placedfurniture.LocationUtil.normalize(base, false, true);
        if(placer != null) {
            base.setYaw(placer.getLocation().getYaw());
        }

        // When SCore.is1v20v1Plus() is true, the pitch is reset to -90 and the yaw is turned half
        // a turn before the custom pitch is added.
        if (SCore.is1v20v1Plus()){
            base.setPitch(-90);
            base.setYaw(base.getYaw() + 180);
        }

        // add the custom rotation to the pitch
        base.setPitch(base.getPitch() + getFurniture().getDisplayFeatures().getCustomPitch().getValue().orElse(0));

        // Example: yaw 100 becomes 90, and yaw 135 becomes 180 since 1.5 rounds up.
        if(needToBeAligned || blockface != BlockFace.UP) base.setYaw(Math.round(base.getYaw() / 90) * 90);

        base.setY(base.getY() + getFurniture().getDisplayFeatures().getCustomY().getValue().orElse(0.0));

        return base;
    }

    @KeepMethod
    @Override
    public boolean canPlace(@NotNull Location location) {
        return true;
    }

    /**
     * Spawns the display and gives it a BASE_MATERIAL item carrying the configured item model, if
     * any. It then builds the boxes, applies glow, scale, brightness and view range, teleports the
     * display to the location again and records its UUID before onDisplaySpawned runs. Always
     * returns true, as canPlace accepts every location.
     */
    @KeepMethod
    @Override
    public boolean place(@NotNull Location location) {
        DisplayFeatures displayFeatures = getFurniture().getDisplayFeatures();
        final ItemDisplay display = (ItemDisplay) location.getWorld().spawnEntity(location, EntityType.ITEM_DISPLAY);
        ItemStack visualItem = new ItemStack(MyFurniture.BASE_MATERIAL);
        Optional<String> itemModelOpt = displayFeatures.getItemModel().getValue();
        if(itemModelOpt.isPresent()) {
            ItemMeta meta = visualItem.getItemMeta();
            meta.setItemModel(NamespacedKey.fromString(itemModelOpt.get()));
            visualItem.setItemMeta(meta);
        }
        display.setItemStack(visualItem);
        display.setItemDisplayTransform(GeneralConfig.getInstance().getItemDisplayTransform());

        loadBoundingBoxes(displayFeatures, location);

        if(displayFeatures.getGlow().getValue()) {
            display.setGlowing(true);
            // The glow colour, a packed RGB int, is applied only when glow is on.
            if(displayFeatures.getGlowColor().getValue().isPresent()) display.setGlowColorOverride(Color.fromRGB(displayFeatures.getGlowColor().getValue().get()));
        }

        //Set item display scale
        final Transformation transformation = display.getTransformation();
        // The configured factor multiplies all three axes of the current scale; with none set the
        // factor is 1.
        transformation.getScale().mul(displayFeatures.getScale().getValue().orElse(1.0).floatValue());
        display.setTransformation(transformation);

        if(displayFeatures.getSkyLight().getValue().isPresent() || displayFeatures.getBlockLight().getValue().isPresent()) {
            // Once either light level is set, the missing one defaults to 7 and values above 15
            // are cut to 15, e.g. block light 20 with no sky light gives Brightness(15, 7).
            int blockLight = displayFeatures.getBlockLight().getValue().orElse(7);
            if(blockLight > 15) blockLight = 15;
            int skyLight = displayFeatures.getSkyLight().getValue().orElse(7);
            if(skyLight > 15) skyLight = 15;
            Display.Brightness brightness = new Display.Brightness(blockLight, skyLight);
            display.setBrightness(brightness);
        }
        // View range defaults to 20 when unset.
        display.setViewRange(displayFeatures.getViewRange().getValue().orElse(20.0).floatValue());

        if (SCore.isFolia())
            display.teleportAsync(location);
        else
            display.teleport(location);

        displayUuid = display.getUniqueId();

        onDisplaySpawned(display);

        return true;
    }



    /**
     * For one player, walks every box's border points in the player's world. For each point at
     * least 0.35 from all points already used, it spawns a text entity and a shulker through a new
     * ShulkerPacketSender and calls mount with both. The result holds two ids per point, text id
     * first.
     */
    public List<Integer> spawnBorderEntities(Player player){
        List<Integer> ids = new ArrayList<>();
        Location location = player.getLocation();
        List<Location> borderPoints = new ArrayList<>();
        AtomicInteger i = new AtomicInteger();
        for (BoundingBox notCartesianParralelBoundingBox : boundingBoxes) {
            List<Vector3f> allBorderPoints = notCartesianParralelBoundingBox.getBorderPoints();
            for (Vector3f point : allBorderPoints) {
                Location pointLoc = new Location(location.getWorld(), point.x(), point.y(), point.z());
                boolean canSummon = true;
                for (Location borderPoint : borderPoints) {
                    if(borderPoint.distance(pointLoc) < 0.35){
                        canSummon = false;
                        break;
                    }
                }
                if(!canSummon) continue;

                ShulkerPacketSender shulkerPacketUtils = new ShulkerPacketSender();
                int text = shulkerPacketUtils.spawnText(player, pointLoc);
                ids.add(text);
                int shulker = shulkerPacketUtils.spawnShulker(player, pointLoc);
                ids.add(shulker);
                shulkerPacketUtils.mount(player, shulker, text);
                // Recording the point makes corners shared by adjacent boxes spawn only once.
                borderPoints.add(new Location(location.getWorld(), point.x(), point.y(), point.z()));
                i.getAndIncrement();

            }



        }
        SolvirenDev.testMsg("Amount of border points: " + i.get(), true);
        return ids;
    }

    @KeepMethod
    @Override
    public void afterPlacingModification(@NotNull Location location) {
    }

    /**
     * Removes the display found by the UUID, then scans every entity in the location's world for
     * an MF-BOUNDING string equal to that UUID and removes each match together with its
     * passengers. The scan runs even when the display itself is already gone; with no UUID nothing
     * happens.
     */
    @KeepMethod
    @Override
    public void remove(Location location) {
        if(displayUuid != null) {
            Entity entity = Bukkit.getEntity(displayUuid);
            if(entity != null) {
                 entity.remove();
            }

            // Get all mf-bounding-box entities on the world that contain the uuid of the block entity
            for(Entity ent : location.getWorld().getEntities()) {
                PersistentDataContainer persistentDataContainer = ent.getPersistentDataContainer();
                Optional<String> stringOpt = NameSpaceKeyWriterReader.readString(SCore.plugin ,persistentDataContainer, "MF-BOUNDING");
                if(stringOpt.isPresent() && stringOpt.get().equals(displayUuid.toString())) {
                    ent.getPassengers().forEach(Entity::remove);
                    ent.remove();
                }

            }
        }
    }


    /**
     * Schedules a short wobble on the z axis: +0.136332 rad over 2 ticks now, -0.136332 over 3
     * ticks at tick 2, +0.136332 over 3 ticks at tick 5, and 0 over 2 ticks at tick 8. Each step
     * sets the angle outright instead of adding to it, so the piece ends unrotated.
     */
    public void animateRotation() {
        if(displayUuid == null) return;
        Entity entity = Bukkit.getEntity(displayUuid);
        if(entity == null) return;
        // Rotate 7.8 degrees clockwise
        Display display = (Display) entity;
        setAnimatedRotation(display, new Vector(0,0,1), 0.136332f, 2, -1);

        // Rotate 7.8 degrees counterclockwise
        BukkitRunnable runnable = new BukkitRunnable() {
            @Override
            public void run() {
                setAnimatedRotation(display, new Vector(0,0,1), -0.136332f, 3, -1);
            }
        };
        SCore.schedulerHook.runEntityTask(runnable, null, display, 2);

        // Rotate 7.8 degrees clockwise
        BukkitRunnable runnable2 = new BukkitRunnable() {
            @Override
            public void run() {
                setAnimatedRotation(display, new Vector(0,0,1), 0.136332f, 3, -1);
            }
        };
        SCore.schedulerHook.runEntityTask(runnable2, null, display, 5);

        // Bring to a stop
        BukkitRunnable runnable3 = new BukkitRunnable() {
            @Override
            public void run() {
                setAnimatedRotation(display, new Vector(0,0,1), 0.000F, 2, -1);
            }
        };
        SCore.schedulerHook.runEntityTask(runnable3, null, display, 8);

    }

    /**
     * Replaces the left rotation with the given axis and angle, dropping whatever left rotation
     * was there. It also sets how many ticks the client interpolates over and the interpolation
     * delay.
     */
    public void setAnimatedRotation(Display entity, Vector axis, float angle, int duration, int delay) {
        entity.setInterpolationDuration(duration);
        entity.setInterpolationDelay(delay);
        Transformation transformation = entity.getTransformation();
        transformation.getLeftRotation().set(new AxisAngle4f(angle, (float) axis.getX(), (float) axis.getY(), (float) axis.getZ()));
        entity.setTransformation(transformation);
    }

    /**
     * Attaches to an existing display: takes its UUID and rebuilds the boxes from its current
     * location and yaw. Always returns true.
     */
    @KeepMethod
    @Override
    public boolean load(Entity entity) {
        displayUuid = entity.getUniqueId();
        DisplayFeatures displayFeatures = getFurniture().getDisplayFeatures();
        loadBoundingBoxes(displayFeatures, entity.getLocation());
        return true;
    }

    /**
     * Each zone's from and to corners are divided by 16, offset by -0.5 on every axis, rotated by
     * 180 minus the location's yaw, and translated to the location. The translate arguments add
     * back to the exact coordinates, e.g. x 10.3 is passed as 10 + 0.3. Example: yaw 90 gives a
     * rotation of 90 degrees, and a corner at 16, 16, 16 becomes 1, 1, 1 and then 0.5, 0.5, 0.5
     * before rotating.
     */
    public void loadBoundingBoxes(DisplayFeatures displayFeatures, Location location) {
        this.boundingBoxes.clear();
        displayFeatures.getBoundingBoxZoneGroup().getZones().forEach((key, value) -> {
            double yaw = -location.getYaw() +180;
            ArrayFeature<Double> from = value.getFrom();
            ArrayFeature<Double> to = value.getTo();
            Vector3f fromLoc = new Vector3f((float) (from.getArrayValueAtIndex(0) / 16), (float) (from.getArrayValueAtIndex(1) / 16), (float) (from.getArrayValueAtIndex(2) / 16));
            Vector3f toLoc = new Vector3f((float) (to.getArrayValueAtIndex(0) / 16), (float) (to.getArrayValueAtIndex(1) / 16), (float) (to.getArrayValueAtIndex(2) / 16));
            BoundingBox notCartesianParralelBoundingBox = new BoundingBox(fromLoc ,toLoc , value.getZoneSettings());
            double correctionX = location.getX() - location.getBlockX();
            double correctionZ = location.getZ() - location.getBlockZ();
            double correctionY = location.getY() - location.getBlockY();
            notCartesianParralelBoundingBox.offset(-0.5f, -0.5f, -0.5f);
            notCartesianParralelBoundingBox.rotate((float) Math.toRadians(yaw));
            notCartesianParralelBoundingBox.translate(location.getBlockX() + correctionX, location.getBlockY() + correctionY, location.getBlockZ() + correctionZ);
            this.boundingBoxes.add(notCartesianParralelBoundingBox);
        });
    }


    @KeepMethod
    @Override
    public void save(ConfigurationSection config) {
        // Stored under blockEntityUUID as text, or as no when no display is known.
        if(displayUuid == null) config.set("blockEntityUUID", "no");
        else config.set("blockEntityUUID", displayUuid.toString());
    }

    @KeepMethod
    @Override
    public String getDisplayName() {
        return "";
    }

    /*
        2 secondes pour en savoir le nombre de cliques encore par exemple
     */
    @Override
    public boolean shouldBreakAfterClicks() {
        // Each call wobbles the display first. The click breaks the piece when it and the clicks
        // of the last 2000 ms reach clickToBreak, where values below 1 count as 1. Example:
        // clickToBreak 3 with clicks 500 and 1500 ms ago gives 2 + 1 = 3, so true; with just one
        // recent click it records this time and returns false.
        animateRotation();
        int clickToBreak = this.getFurniture().getDisplayFeatures().getClickToBreak().getValue().get();
        if(clickToBreak < 1)
            clickToBreak = 1;
        if(clickToBreak == 1)
            return true;

        // otherwise verify the clicks
        long time = System.currentTimeMillis();
        int click = 0;
        List<Long> toRemove = new ArrayList<>();
        // Times 2000 ms old or more are gathered and removed after the loop, keeping the list to
        // the window.
        for(int i = clickTimestamps.size()-1; i >= 0; i--) {
            if(time - clickTimestamps.get(i) < 2000)
                click++;
            else
                toRemove.add(clickTimestamps.get(i));
        }
        clickTimestamps.removeAll(toRemove);
        if(click + 1 >= clickToBreak)
            return true;
        else {
            // Only clicks that don't break are recorded; a breaking click leaves the list pruned
            // but adds nothing.
            clickTimestamps.add(time);
            return false;
        }
    }

    /**
     * Null when no UUID is set or no loaded entity has it; the cast expects that entity to be an
     * ItemDisplay.
     */
    public ItemDisplay getDisplay() {
        if(displayUuid == null) return null;
        Entity entity = Bukkit.getEntity(displayUuid);
        if(entity == null) return null;
        return (ItemDisplay) entity;
    }

    public List<Long> getClickTimestamps() {
        return clickTimestamps;
    }

    @Override
    public List<BoundingBox> getBoundingBoxes() {
        return boundingBoxes;
    }

    public UUID getDisplayUuid() {
        return displayUuid;
    }
}
