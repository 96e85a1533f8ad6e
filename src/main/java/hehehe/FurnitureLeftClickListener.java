package hehehe;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.myfurniture.furniture.placedfurniture.RaycastResult;

import java.util.Optional;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAnimationEvent;

/**
 * An arm swing at furniture fires its PLAYER_ALL_CLICK_ON activators and counts as a breaking
 * click: a breakable piece breaks once its creation says enough clicks came.
 */
public class FurnitureLeftClickListener implements Listener {

    @EventHandler
    public void onPlayerAnimation(PlayerAnimationEvent e) {
        // An arm swing that hits no piece along the player's eye line does nothing.
        Optional<RaycastResult> targetOptional = FurniturePlacedManager.getInstance().rayTraceFromEye(e.getPlayer());
        if (!targetOptional.isPresent()) return;
        FurniturePlaced furniturePlaced = targetOptional.get().getFurniturePlaced();

        // Activators run before the break check, so they still fire on the swing that breaks the
        // piece.
        InteractionActivator.activateOnAnimation(e, furniturePlaced);
        // shouldBreakAfterClicks is called on every swing, before the breakable flag is looked at.
        if (furniturePlaced.getCreation().shouldBreakAfterClicks() && furniturePlaced.getFurniture().getBreakable().getValue()) {
            furniturePlaced.breakFurniture(e.getPlayer());
        }
    }
}
