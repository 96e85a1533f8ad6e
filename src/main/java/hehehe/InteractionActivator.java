/*
 * Wraps a player interaction or animation event into a PLAYER_ALL_CLICK_ON activation of a placed
 * piece, then starts that player's click cooldown. There is one method per event type, and the
 * three differ only in the event they wrap.
 */
package hehehe;

import com.solviren.myfurniture.furniture.activators.Option;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.score.sobject.sactivator.EventInfo;

import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Helper class for handling all activator interactions
 */
public class InteractionActivator {

    /**
     * Activate custom activator for PlayerInteractEvent
     */
    public static void activateOnInteract(PlayerInteractEvent e, FurniturePlaced furniturePlaced) {
        // The player always comes from the event, so the permission check in activate always
        // applies.
        Player player = e.getPlayer();

        // EventInfo keeps the source event, so activators can work with the interaction that fired
        // them.
        EventInfo eventInfo = new EventInfo(e);
        eventInfo.setPlayer(Optional.of(player));
        eventInfo.setOption(Option.PLAYER_ALL_CLICK_ON);

        FurnitureActivationHandler.getInstance().activate(furniturePlaced, eventInfo);
        // Starts after activation whether or not any activator matched. The interact listeners
        // check this cooldown before they handle any further click.
        ClickCooldownManager.getInstance().startCooldown(player.getUniqueId());
    }

    /**
     * Activate custom activator for PlayerInteractAtEntityEvent
     */
    public static void activateOnInteractAtEntity(PlayerInteractAtEntityEvent e, FurniturePlaced furniturePlaced) {
        // Same as activateOnInteract, for an interaction aimed at an entity.
        Player player = e.getPlayer();

        EventInfo eventInfo = new EventInfo(e);
        eventInfo.setPlayer(Optional.of(player));
        eventInfo.setOption(Option.PLAYER_ALL_CLICK_ON);

        FurnitureActivationHandler.getInstance().activate(furniturePlaced, eventInfo);
        // Sets the same cooldown as the other variants, so every kind of click shares one timer
        // per player.
        ClickCooldownManager.getInstance().startCooldown(player.getUniqueId());
    }

    /**
     * Activate custom activator for PlayerAnimationEvent
     */
    public static void activateOnAnimation(PlayerAnimationEvent e, FurniturePlaced furniturePlaced) {
        // The animation variant uses the same ALL_CLICK option, so activators cannot tell an
        // animation from a click.
        Player player = e.getPlayer();

        EventInfo eventInfo = new EventInfo(e);
        eventInfo.setPlayer(Optional.of(player));
        eventInfo.setOption(Option.PLAYER_ALL_CLICK_ON);

        FurnitureActivationHandler.getInstance().activate(furniturePlaced, eventInfo);
        // Starts the same shared cooldown as the click variants.
        ClickCooldownManager.getInstance().startCooldown(player.getUniqueId());
    }
}
