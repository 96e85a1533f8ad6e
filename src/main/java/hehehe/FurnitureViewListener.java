/*
 * Decides, for each player, which placed furniture near them is rendered. startViewTask runs an
 * async repeating task. For each online player it collects pieces within the radius 150 passed to
 * getFurnitureNear and hands the rest of the work to a task tied to that player. That task sorts
 * the pieces nearest first and renders the first N, where N is the player's render distance
 * setting; it untracks and hides the others. onPlayerUntrack untracks a piece once the player
 * stops tracking one of its display entities.
 */
package hehehe;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.score.SCore;

import io.papermc.paper.event.player.PlayerUntrackEntityEvent;

import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class FurnitureViewListener implements Listener {

    private static Map<Player, Long> playerTimestamps;

    public FurnitureViewListener() {
        playerTimestamps = new HashMap<>();
    }

    @EventHandler
    public static void onPlayerMove(PlayerMoveEvent e){
    }

/**
 * The repeating task starts at once and runs with a period of 5 on the scheduler hook.
 */
public static void startViewTask() {
    BukkitRunnable bukkitRunnable = new BukkitRunnable() {
        @Override
        public void run() {
            for (Player p : Bukkit.getServer().getOnlinePlayers()) {
                Location pLoc = p.getLocation();
                // The location and list are read once per run, and the player task uses this
                // snapshot rather than looking them up again.
                List<FurniturePlaced> furniturePlacedList = FurniturePlacedManager.getInstance().getFurnitureNear(pLoc, 150);
                // Players with no furniture nearby get no player task in this run.
                if(furniturePlacedList.isEmpty()){
                    continue;
                }

                BukkitRunnable bukkitRunnable = new BukkitRunnable() {
                    @Override
                    public void run() {
                        try{
                            // Distances are computed once here, so the comparator looks them up
                            // instead of measuring again on each comparison.
                            Map<FurniturePlaced, Double> distanceMap = new HashMap<>();
                            for(FurniturePlaced furniturePlaced : furniturePlacedList){
                                double distance = furniturePlaced.getLocation().distance(pLoc);
                                distanceMap.put(furniturePlaced, distance);
                            }
                            // Nearest furniture first; pieces at the same distance are told
                            // apart by id, so none of them is dropped from the map.
                            TreeMap<FurniturePlaced, Double> sorted = new TreeMap<FurniturePlaced, Double>(new Comparator<FurniturePlaced>() {
                                @Override
                                public int compare(FurniturePlaced o1, FurniturePlaced o2) {
                                    int byDistance = distanceMap.get(o1).compareTo(distanceMap.get(o2));
                                    return byDistance != 0 ? byDistance : o1.getId().compareTo(o2.getId());
                                }
                            });
                            sorted.putAll(distanceMap);
                            Optional<PlayerSettings> playerSettingsOpt = SettingsRegistry.getInstance().getLoadedObjectWithID(
                                    p.getUniqueId().toString());
                            PlayerSettings playerSettings = playerSettingsOpt.get();
                            // Sets the render budget. For example, a setting of 3 with pieces at
                            // 2, 4, 4, 9 and 20 renders the three nearest (2, 4 and 4) and hides
                            // the pieces at 9 and 20. A setting of 0 or less hides every piece.
                            int maxrenderVisually = playerSettings.getRenderDistanceSetting().getValue().get();
                            for(FurniturePlaced furniturePlaced : sorted.keySet()){
                                if (maxrenderVisually <= 0) {
                                    furniturePlaced.untrackFor(p);
                                     furniturePlaced.hideFor(p);
                                }else {
                                    // renderFor gets the piece's distance and the player's
                                    // settings along with the player.
                                    furniturePlaced.renderFor(p, sorted.get(furniturePlaced), playerSettings);
                                    
                                }
                                // Counts down once per piece in sorted order, so only the first
                                // pieces within the budget reach renderFor.
                                maxrenderVisually--;
                            }
                        } catch(ConcurrentModificationException e){

                        }
                    }
                };

                // Runs the sorting and rendering on the scheduler tied to the player entity, not
                // on the async task.
                SCore.schedulerHook.runEntityTaskAsap(bukkitRunnable, null, p);
            }
        }
    };
    
    SCore.schedulerHook.runAsyncRepeatingTask(bukkitRunnable, 0L, 5L);
}

@EventHandler
public static void onPlayerUntrack(PlayerUntrackEntityEvent e) {
    Player p = e.getPlayer();
    Entity entity = e.getEntity();
    Optional<FurniturePlaced> furniturePlacedOpt = FurniturePlacedManager.getInstance().getFurnitureByDisplay(entity);
    if (furniturePlacedOpt.isPresent()) {
        FurniturePlaced furniturePlaced = furniturePlacedOpt.get();
        furniturePlaced.untrackFor(p);
    }
}


    @EventHandler
    public static void onPlayerToggleSneak(PlayerToggleSneakEvent e) {
    }
}
