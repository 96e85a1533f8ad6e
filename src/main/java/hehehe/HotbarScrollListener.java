/*
 * Treats a hotbar change in the scroll-down direction as an interaction with the placed furniture
 * the player is looking at. It ray-traces from the eye, and on a hit fires the
 * PLAYER_SCROLL_DOWN_BY_TARGETING option through the activation handler.
 */
package hehehe;

import com.solviren.myfurniture.furniture.activators.Option;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.myfurniture.furniture.placedfurniture.RaycastResult;
import com.solviren.score.sobject.sactivator.EventInfo;

import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class HotbarScrollListener implements Listener {

    @EventHandler
    public void onItemHeld(PlayerItemHeldEvent e) {
        // Counts as scrolling down: the wrap from 8 to 0, the step from 7 to 8, or any rise to a
        // slot other than 8. So 2→3 and 1→5 qualify, while 3→2 and 0→8 do not.
        if (e.getPreviousSlot() == 8 && e.getNewSlot() == 0
                || e.getNewSlot() == 8 && e.getPreviousSlot() == 7
                || (e.getNewSlot() != 8 && e.getPreviousSlot() < e.getNewSlot())) {
            Player player = e.getPlayer();
            final Optional<RaycastResult> targetOptional = FurniturePlacedManager.getInstance().rayTraceFromEye(player);
            if(!targetOptional.isPresent()) return;
            FurniturePlaced furniturePlaced = targetOptional.get().getFurniturePlaced();
            EventInfo eInfo = new EventInfo(e);
            eInfo.setPlayer(Optional.of(player));
            eInfo.setOption(Option.PLAYER_SCROLL_DOWN_BY_TARGETING);
            FurnitureActivationHandler.getInstance().activate(furniturePlaced, eInfo);
        }
    }
}
