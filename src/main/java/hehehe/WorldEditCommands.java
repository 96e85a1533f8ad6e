/*
 * Runs three commands that put furniture or blocks into an area. we-place fills the player's
 * WorldEdit selection with one furniture. wg-fill-region fills a WorldGuard region with a weighted
 * random mix of block materials and furniture. we-replace swaps matching blocks or placed
 * furniture in the selection for another furniture. Each checks for the needed plugins, validates
 * its arguments, reports errors through chat and then walks the region's block positions, capped
 * by the maxFurniturePlacedUsingCommand setting (default 500).
 */
package hehehe;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.bukkit.BukkitPlayer;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.session.SessionManager;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;
import com.sk89q.worldguard.protection.util.WorldEditRegionConverter;
import com.solviren.myfurniture.configs.GeneralConfig;
import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.myfurniture.furniture.FurnitureManager;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.score.SCore;
import com.solviren.score.usedapi.AllWorldManager;
import com.solviren.score.utils.messages.SendMessage;
import com.solviren.score.utils.place.OverrideMode;

import java.util.Iterator;
import java.util.Optional;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class WorldEditCommands {



    /**
     * Needs exactly one argument, the furniture id; any other count, too many included, gets the
     * "not enough arguments" message.
     */
    public static void wePlace( Player player, String[] args){
        if(!SCore.hasWorldEdit){
            SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR &6WorldEdit plugin&c is required for the command &6&o/eb we-place {MyFurnitureID}");
            return;
        }

        if(args.length ==1){

            Optional<Furniture> furnitureOpt = FurnitureManager.getInstance().getLoadedObjectWithID(args[0]);
            if(!furnitureOpt.isPresent()){
                SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please select a valid MyFurniture. &7&o/eb we-place {MyFurnitureID}");
                return;
            }

            Furniture furniture = furnitureOpt.get();

            BukkitPlayer bukkitPlayer = BukkitAdapter.adapt(player);
            SessionManager manager = WorldEdit.getInstance().getSessionManager();
            // The session belongs to this player; a null selection world means nothing is selected
            // and goes down the same error path as an unfinished selection.
            LocalSession localSession = manager.get(bukkitPlayer);

            Region region;
            World selectionWorld = localSession.getSelectionWorld();
            try {
                if (selectionWorld == null) throw new IncompleteRegionException();
                region = localSession.getSelection(selectionWorld);
            } catch (IncompleteRegionException ex) {
                SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please make a region selection first then &6&o/eb we-place {MyFurnitureID}");
                return;
            }

            // The setting is looked up by the enum constant's name, with 500 as the fallback.
            int max = GeneralConfig.getInstance().getIntSetting(GeneralConfig.Setting.maxFurniturePlacedUsingCommand.name(), 500);
            int cpt = 0;
            // Every block position counts toward the cap; on reaching it the command stops with an
            // error and the positions already done stay changed, e.g. a 600-block selection with
            // max 500 places 500 furniture and then reports the error.
            for (BlockVector3 point : region) {
                if (cpt >= max){
                    SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR You can't place more than &6"+max+" &cMyFurniture with this command, or modify the setting maxFurniturePlacedUsingCommand in your config.yml (at your own risk)");
                    return;
                }

                Location bLoc = new Location(BukkitAdapter.adapt(region.getWorld()), point.getBlockX(), point.getBlockY(), point.getBlockZ());
                Block block = bLoc.getBlock();
                // The block is set to air first, then the furniture is placed at the same block
                // location with REMOVE_EXISTING.
                block.setType(Material.AIR);
                furniture.place(bLoc, OverrideMode.REMOVE_EXISTING, null, null);
                cpt++;
            }

        }
        else {
            SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR not enough arguments &6&o/eb we-place {MyFurnitureID}");
        }
    }

    /**
     * The player may be null. The arguments are a world name, a region id and a comma list of
     * name:percentage entries; at least three are needed and any extra ones are ignored.
     */
    public static void wgFillRegion( @Nullable Player player, String[] args){
        if(!SCore.hasWorldEdit || !SCore.hasWorldGuard){
            SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR &6WorldEdit & Worldguard plugins&c are required for the command &6&o/eb wg-fill-region {world} {region} stone:50,MyEB:50");
            return;
        }

        if(args.length >= 3){

            Optional<org.bukkit.World> bukkitWorldOpt = AllWorldManager.getWorld(args[0]);
            if(!bukkitWorldOpt.isPresent()){
                SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please select a valid world. &7&o/eb wg-fill-region {world} {region} stone:50,MyEB:50");
                return;
            }
            org.bukkit.World bukkitWorld = bukkitWorldOpt.get();

            final WorldGuard worldGuard = WorldGuard.getInstance();

            final World world = BukkitAdapter.adapt(bukkitWorld);

            final RegionContainer container = worldGuard.getPlatform().getRegionContainer();
            final RegionManager regionManager = container.get(world);
            final ProtectedRegion region = regionManager.getRegion(args[1]);
            if(region == null){
                SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please select a valid region. &7&o/eb wg-fill-region {world} {region} stone:50,MyEB:50");
                return;
            }
            // The WorldGuard region is converted to a WorldEdit region so its block positions can
            // be walked like a selection.
            final Region weRegion = WorldEditRegionConverter.convertToRegion(region);


            Iterator<BlockVector3> iterator = weRegion.iterator();

            // cumulative percentage -> Material or Furniture
            SortedMap<Integer, Object> map = new TreeMap<>();

            // Each entry adds its percentage to a running total and is stored under that total, so
            // the sorted keys are upper bounds that add up. "stone:30,chair:70" stores 30 for
            // stone and 100 for chair. An entry of 0 gets the same key as the one before it and
            // replaces it.
            String[] split = args[2].split(",");
            int total = 0;
            for (String s : split) {

                String[] split2 = s.split(":");
                // Entries with no colon or more than one colon are rejected.
                if (split2.length != 2) {
                    SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please enter a valid percentage &6&o/eb wg-fill-region {world} {region} stone:50,MyEB:50");
                    return;
                }

                try {
                    int percentage = Integer.parseInt(split2[1]);
                    total += percentage;
                    String material = split2[0];



                    // A name that matches a block material wins over a furniture id with the same
                    // name; a material that is not a block goes on to the furniture lookup.
                    if (Material.matchMaterial(material) != null && Material.matchMaterial(material).isBlock()) {
                        map.put(total, Material.matchMaterial(material.toUpperCase()));

                    } else if (FurnitureManager.getInstance().getLoadedObjectWithID(material).isPresent()) {
                        map.put(total, FurnitureManager.getInstance().getLoadedObjectWithID(material).get());
                    } else {
                        SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please enter a valid material or MyFurnitureID &6&o/eb wg-fill-region {world} {region} stone:50,MyEB:50");
                        return;
                    }
                } catch (Exception e) {
                    SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please enter a valid number for the percentage &6&o/eb wg-fill-region {world} {region} stone:50,MyEB:50");
                    return;
                }
            }

            // Only a total of exactly 100 is accepted, to match the 1 to 100 roll below.
            if(total != 100){
                SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please enter a total for the percentages of 100  &6&o/eb wg-fill-region {world} {region} stone:50,MyEB:50");
                return;
            }

            int max = GeneralConfig.getInstance().getIntSetting(GeneralConfig.Setting.maxFurniturePlacedUsingCommand.name(), 500);
            int cpt = 0;
            // Each position counts toward the cap whether or not anything was placed on it.
            while (iterator.hasNext()) {
                if (cpt >= max){
                    SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR You can't fill more than &6"+max+" &cblocks with this command, or modify the setting maxFurniturePlacedUsingCommand in your config.yml (at your own risk)");
                    return;
                }

                BlockVector3 point = iterator.next();

                Location bLoc = new Location(bukkitWorld, point.getBlockX(), point.getBlockY(), point.getBlockZ());
                Block block = bLoc.getBlock();

                // The roll is 1 to 100 inclusive, and the first key at or above it picks the
                // entry; with keys 30 and 100, a roll of 30 gives stone and 31 gives chair.
                int random = ThreadLocalRandom.current().nextInt(1, 101);
                for (Integer key : map.keySet()) {
                    if (random <= key) {
                        Object value = map.get(key);
                        if(value instanceof Material){
                            block.setType((Material) value);
                            break;
                        }
                        else if(value instanceof Furniture){
                            Furniture furniture = (Furniture) value;
                            // As in we-place, the block is cleared to air before the furniture is
                            // placed there.
                            block.setType(Material.AIR);
                            furniture.place(bLoc, OverrideMode.REMOVE_EXISTING, null, null);
                            break;
                        }
                    }
                }
                cpt++;
            }
        }
        else {
            SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR not enough arguments &6&o/eb wg-fill-region {world} {region} stone:50,MyEB:50");
        }
    }

    /**
     * Needs exactly two arguments: a source material name or furniture id, and the target
     * furniture id.
     */
    public static void weReplace( Player player, String[] args){
        if(!SCore.hasWorldEdit){
            SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR &6WorldEdit plugin&c is required for the command &6&o/eb we-replace {material or MyFurnitureID} {MyFurnitureID}");
            return;
        }

        if(args.length ==2){

            Optional<Material> sourceMaterial = Optional.empty();
            Optional<Furniture> sourceFurniture = Optional.empty();
            try {
                // Material.valueOf throws for an unknown name, and only then is the argument tried
                // as a furniture id. An unknown id leaves both Optionals empty, so the loop below
                // replaces nothing and reports 0.
                sourceMaterial = Optional.ofNullable(Material.valueOf(args[0].toUpperCase()));
            }catch (Exception e){
                try {
                    sourceFurniture = FurnitureManager.getInstance().getLoadedObjectWithID(args[0]);
                }catch (Exception e1) {
                    SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please select a valid material or MyFurniture. &7&o/eb we-replace {material or MyFurnitureID} {MyFurnitureID}");
                    return;
                }
            }

            Optional<Furniture> furnitureOpt = FurnitureManager.getInstance().getLoadedObjectWithID(args[1]);
            if(!furnitureOpt.isPresent()){
                SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please select a valid MyFurniture. &7&o/eb we-replace {material or MyFurnitureID} {MyFurnitureID}");
                return;
            }

            Furniture furniture = furnitureOpt.get();

            BukkitPlayer bukkitPlayer = BukkitAdapter.adapt(player);
            SessionManager manager = WorldEdit.getInstance().getSessionManager();
            LocalSession localSession = manager.get(bukkitPlayer);

            Region region;
            World selectionWorld = localSession.getSelectionWorld();
            try {
                if (selectionWorld == null) throw new IncompleteRegionException();
                region = localSession.getSelection(selectionWorld);
            } catch (IncompleteRegionException ex) {
                SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR Please make a region selection first then &6&o/eb we-replace {material or MyFurnitureID} {MyFurnitureID}");
                return;
            }

            // Here the count covers only replacements made, not positions scanned. Reaching the
            // cap breaks the loop and still sends the summary.
            int cpt = 0;
            int max = GeneralConfig.getInstance().getIntSetting(GeneralConfig.Setting.maxFurniturePlacedUsingCommand.name(), 500);
            for (BlockVector3 point : region) {
                if (cpt >= max){
                    SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR You can't replace more than &6"+max+" &cMyFurniture with this command, or modify the setting maxFurniturePlacedUsingCommand in your config.yml (at your own risk)");
                    break;
                }

                Location bLoc = new Location(BukkitAdapter.adapt(region.getWorld()), point.getBlockX(), point.getBlockY(), point.getBlockZ());
                Block block = bLoc.getBlock();

                if(sourceMaterial.isPresent()){
                    // The material path needs the block's type to match exactly.
                    if(block.getType().equals(sourceMaterial.get())){
                        block.setType(Material.AIR);
                        furniture.place(bLoc, OverrideMode.REMOVE_EXISTING, null, null);
                        cpt++;
                    }
                }
                else if(sourceFurniture.isPresent()){
                    // The furniture path asks which placed furniture sits on this block and
                    // compares its furniture id with the source furniture's id.
                    Optional<FurniturePlaced> placedOpt = FurniturePlacedManager.getInstance().getFurnitureOnBlock(block);
                    if(placedOpt.isPresent() && placedOpt.get().getFurnitureId().equals(sourceFurniture.get().getId())){
                            block.setType(Material.AIR);
                            furniture.place(bLoc, OverrideMode.REMOVE_EXISTING, null, null);
                            cpt++;
                    }
                }
            }

            // The number reported is the count of replacements made, capped at max.
            SendMessage.sendMessageNoPlch(player, "&2&l[MyFurniture] &aCommand executed ! &e" +cpt+" &afurniture replaced !");
        }
        else {
            SendMessage.sendMessageNoPlch(player, "&4&l[MyFurniture] &cERROR not enough arguments &6&o/mf we-replace {material or MyFurnitureID} {MyFurnitureID}");
        }

    }
}
