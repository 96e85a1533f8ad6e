/*
 * When a player quits, asks the placed-furniture manager to refresh its furniture state for that
 * player.
 */
package hehehe;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        FurniturePlacedManager.getInstance().refreshForPlayer(player);
    }
}
