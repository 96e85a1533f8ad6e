/*
 * Runs the activators set on a placed furniture piece for one event, which is described by an
 * EventInfo holding the option, an optional player and activator whitelists. Listeners build that
 * EventInfo and pass it to activate on the shared instance, while activateAll sends one event to
 * every piece in the placed-furniture cache. Inside activate, an activator runs only when its
 * option equals the event's option and it passes both whitelist checks. Activators with a loop
 * option go to the scheduler, and all others run at once in the calling thread.
 */
package hehehe;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.myfurniture.api.MyFurnitureAPI;
import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.score.SCore;
import com.solviren.score.features.custom.activators.activator.SActivator;
import com.solviren.score.sobject.sactivator.EventInfo;
import com.solviren.score.sobject.sactivator.SOption;
import com.solviren.score.utils.placeholders.StringPlaceholder;

import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.jetbrains.annotations.NotNull;

public class FurnitureActivationHandler {

    /**
     * Built on the first getInstance call and returned by every later call.
     */
    private static FurnitureActivationHandler instance;

    /**
     * Looks up each cached key and passes its piece together with the same EventInfo. An empty
     * cache does nothing.
     */
    public void activateAll(EventInfo eventInfo) {
        final Map<Entity, FurniturePlaced> furnitureByEntity = MyFurnitureAPI.getFurniturePlacedManager().getCache();
        for (Entity entity : furnitureByEntity.keySet()) {
            FurniturePlaced furniturePlaced = furnitureByEntity.get(entity);
            activate(furniturePlaced, eventInfo);
        }
    }

    public void activate(@NotNull FurniturePlaced furniturePlaced, EventInfo eventInfo) {
        if (furniturePlaced.getFurniture() == null) return;

        Furniture furniture = furniturePlaced.getFurniture();
        if (furniture == null) {
            MyFurniture.plugin.getLogger().severe("&a5[MyFurniture] Error can't activate the Furniture: "+furniturePlaced.getFurnitureId());
            return;
        }

        // Left null when the event has no player, and the owner and player placeholders below are
        // then left unset.
        Player target = null;
        //Player Checks
        if (eventInfo.getPlayer().isPresent()) {
            target = eventInfo.getPlayer().get();

            // A player without permission stops every activator of this furniture, not only one.
            if (!furniture.hasFurniturePerm(target, true)) return;
        }

        // One placeholder is shared by all matching activators. Each pass replaces the activator
        // name, and the owner and player values stay the same.
        StringPlaceholder placeholder = new StringPlaceholder();

        for (SActivator activator : furniture.getActivators().getActivators().values()) {
            SOption activatorOption = activator.getOption();

            if (!activatorOption.equals(eventInfo.getOption())) continue;

            // An empty id whitelist lets every activator through. A non-empty one lets through
            // only activators whose id it holds.
            if (!eventInfo.getWhitelistActivatorsId().isEmpty()) {
                if (!eventInfo.getWhitelistActivatorsId().contains(activator.getId())) continue;
            }

            // Loop options have one more test: the activator must equal, or be a clone of, at
            // least one activator in the event's whitelist. An empty list therefore blocks every
            // loop activator.
            if (activatorOption.isLoopOption()) {
                boolean valid = false;
                for (SActivator whitelistedActivator : eventInfo.getWhitelistActivators()) {
                    if (whitelistedActivator.isEqualsOrAClone(activator)) valid = true;
                }

                if (!valid) continue;
            }

            placeholder.setActivator(activator.getName());

            if (target != null) {
                placeholder.setOwnerPlcHldr(furniturePlaced.getOwnerInfo().getOwnerUUID());
                placeholder.setPlayerPlcHldr(target.getUniqueId());
            }

            // A loop activator is scheduled with a zero delay and does not run inside this call.
            // Any other activator runs here, before the loop moves on.
            if (activator.getOption().isLoopOption()) {
                BukkitRunnable runnable = new BukkitRunnable() {
                    @Override
                    public void run() {
                        activator.run(furniturePlaced, eventInfo);
                    }
                };

                SCore.schedulerHook.runTask(runnable, 0L);

            } else {
                activator.run(furniturePlaced, eventInfo);
            }

        }
    }

    /**
     * Lazy creation with no locking, so every caller shares a single handler.
     */
    public static FurnitureActivationHandler getInstance() {
        if (instance == null) instance = new FurnitureActivationHandler();
        return instance;
    }
}
