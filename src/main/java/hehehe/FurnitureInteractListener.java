/*
 * Handles a right-click on placed furniture, whether it arrives as a block or air interaction or
 * as an entity interaction. Both handlers follow one flow. They return while the player's click
 * cooldown runs, then ray-trace from the eye to find the piece. They seat the player if the
 * furniture allows sitting, and open the hidden storage minecart tied to the piece when storage is
 * on, creating it the first time. Last, they fire the ALL_CLICK and RIGHT_CLICK activators. Each
 * activation starts the cooldown that both handlers check first, so a click that arrives while it
 * runs is ignored.
 */
package hehehe;

import com.solviren.myfurniture.furniture.activators.Option;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.myfurniture.furniture.placedfurniture.RaycastResult;
import com.solviren.score.SCore;
import com.solviren.score.SolvirenDev;
import com.solviren.score.features.custom.sit.SitFeatures;
import com.solviren.score.features.custom.storage.StorageFeatures;
import com.solviren.score.sobject.sactivator.EventInfo;
import com.solviren.score.utils.safeopen.SafeOpen;
import com.solviren.score.utils.strings.StringConverter;
import com.solviren.score.utils.writer.NameSpaceKeyWriterReader;

import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TextDisplay;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.persistence.PersistentDataContainer;

public class FurnitureInteractListener implements Listener {

    private static final boolean ENABLED = true;

    /**
     * Handles block or air clicks at LOW priority. Left clicks and physical actions are dropped by
     * the action test below.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onPlayerInteract(PlayerInteractEvent e) {
        SolvirenDev.testMsg("PlayerInteractEvent ", true);
        Player player = e.getPlayer();
        Action action = e.getAction();

        // Only handle right click actions
        if (!(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))) return;
        
        // Check cooldowns
        if(ClickCooldownManager.getInstance().isCoolingDown(e.getPlayer().getUniqueId())) return;
        SolvirenDev.testMsg("PlayerInteractEvent BREAK ", true);
        
        // Finds the piece under the player's aim together with a hit location, which is later used
        // as the seat position. Nothing is done when no piece is aimed at.
        Optional<RaycastResult> targetOptional = FurniturePlacedManager.getInstance().rayTraceFromEye(player);

        // Exit early if there's no furniture targeted
        if (!targetOptional.isPresent()) {
            SolvirenDev.testMsg("PlayerInteractEvent NO Furniture targeted", true);
            return;
        }

        RaycastResult targetResult = targetOptional.get();
        FurniturePlaced furniturePlaced = targetResult.getFurniturePlaced();
        
        // Sitting spawns an invisible TextDisplay at the hit location and mounts the player on it.
        // The entity gets MF-SIT-ENTITY = 1 in its persistent data to mark it as a seat. A new
        // seat entity is spawned on every click that qualifies.
        if(furniturePlaced.getFurniture().getSitFeatures().getPlayerCanSit().getValue()){
            Location loc = targetResult.getLocation();
            TextDisplay textDisplay = loc.getWorld().spawn(loc, TextDisplay.class);
            textDisplay.setInvisible(true);
            textDisplay.addPassenger(player);
            PersistentDataContainer persistentDataContainer = textDisplay.getPersistentDataContainer();
            NameSpaceKeyWriterReader.writeInteger(SCore.plugin, persistentDataContainer, "MF-SIT-ENTITY", 1);
        }

        // Check if this furniture has storage enabled
        StorageFeatures storageFeatures = furniturePlaced.getFurniture().getStorageFeatures();
        // Storage lives in a hidden StorageMinecart tagged under MF-CHEST with the UUID string of
        // the furniture's main entity. The search box reaches 0.05 blocks each way from the main
        // entity's location, so only a minecart at that spot is found.
        if(storageFeatures.getEnable().getValue()){
            
            // Try to find an existing entity first!
            AtomicReference<StorageMinecart> storageMinecart = new AtomicReference<StorageMinecart>();
            Collection<Entity> entities = furniturePlaced.getMainEntity().getLocation().getWorld().getNearbyEntities(furniturePlaced.getMainEntity().getLocation(), 0.05, 0.05, 0.05);
            
            for (Entity entity : entities) {
                if(!(entity instanceof StorageMinecart)){
                    continue;   
                }
                
                Optional<String> mainId = NameSpaceKeyWriterReader.readString(SCore.plugin, entity.getPersistentDataContainer(), "MF-CHEST");
                // Matching the tag against the main entity's UUID skips a minecart at the same
                // spot that belongs to another piece.
                if (mainId.isPresent() && mainId.get().equals(furniturePlaced.getMainEntity().getUniqueId().toString())) {
                    storageMinecart.set((StorageMinecart) entity);
                    break; // Found the shared inventory, stop searching
                }
            }

            // If not found, create it
            if(storageMinecart.get() == null){
                // The invisible TextDisplay spawned at the main entity carries the new minecart as
                // a passenger (see addPassenger below).
                TextDisplay textDisplay = furniturePlaced.getMainEntity().getLocation().getWorld().spawn(furniturePlaced.getMainEntity().getLocation(), TextDisplay.class);
                textDisplay.setInvisible(true);
                // Spawned in the player's world at the main entity's location, then set
                // invulnerable, silent, gravity-free, persistent and invisible so it stays at the
                // furniture spot and lasts across saves.
                storageMinecart.set(player.getLocation().getWorld().spawn(furniturePlaced.getMainEntity().getLocation(), StorageMinecart.class));
                storageMinecart.get().setInvulnerable(true);
                storageMinecart.get().setCustomNameVisible(false);
                storageMinecart.get().setSilent(true);
                storageMinecart.get().setGravity(false);
                storageMinecart.get().setPersistent(true);
                storageMinecart.get().setInvisible(true);
                // The inventory title comes from the storage title setting with its colour codes
                // converted. With no title set, the name is an empty string.
                storageMinecart.get().customName(Component.text(StringConverter.coloredString(storageFeatures.getTitle().getValue().orElse(""))));
                PersistentDataContainer persistentDataContainer = storageMinecart.get().getPersistentDataContainer();
                // Tag the chest with the furniture's entity id
                NameSpaceKeyWriterReader.writeString(SCore.plugin, persistentDataContainer, "MF-CHEST", furniturePlaced.getMainEntity().getUniqueId().toString());
                textDisplay.addPassenger(storageMinecart.get());
                
                // Register entity for tracking
                ChestEntityTracker.getInstance().trackEntity(storageMinecart.get());
            }
            
            // Open the inventory (regardless of whether entity was found or newly created)
            if(SafeOpen.verifSafeOpen(player.getUniqueId(), storageMinecart.get().getLocation())){
                // Opens the inventory only when SafeOpen.verifSafeOpen passes for this player and
                // the minecart's location. If it fails, the click still goes on to the activators.
                player.openInventory(storageMinecart.get().getInventory());
            }
        }
        
        // Activate activators and commands
        InteractionActivator.activateOnInteract(e, furniturePlaced);
        // ALL_CLICK activators run before RIGHT_CLICK ones, and each of the two calls starts the
        // cooldown again.
        activateRightClick(e, furniturePlaced);
    }

    /**
     * Follows the same flow as onPlayerInteract for clicks on an entity, but with no action
     * filter. The target still comes from the eye ray trace, not from the entity in the event.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent e) {
        SolvirenDev.testMsg("PlayerInteractAtEntityEvent ", true);
        Player player = e.getPlayer();
        if(ClickCooldownManager.getInstance().isCoolingDown(e.getPlayer().getUniqueId())) return;
        SolvirenDev.testMsg("PlayerInteractAtEntityEvent BREAK ", true);
        // Returns early when no furniture is aimed at, even though an entity was clicked.
        Optional<RaycastResult> targetOptional = FurniturePlacedManager.getInstance().rayTraceFromEye(player);

        // Exit early if there's no furniture targeted
        if (!targetOptional.isPresent()) {
            SolvirenDev.testMsg("PlayerInteractAtEntityEvent NO Furniture targeted", true);
            return;
        }

        RaycastResult targetResult = targetOptional.get();
        FurniturePlaced furniturePlaced = targetResult.getFurniturePlaced();
        SitFeatures sitFeatures = furniturePlaced.getFurniture().getSitFeatures();
        // Seats the player exactly as in onPlayerInteract: an invisible TextDisplay tagged
        // MF-SIT-ENTITY at the hit location, with the player as its passenger.
        if(sitFeatures.getPlayerCanSit().getValue()){
            Location loc = targetResult.getLocation();
            TextDisplay textDisplay = loc.getWorld().spawn(loc, TextDisplay.class);
            textDisplay.setInvisible(true);
            textDisplay.addPassenger(player);
            PersistentDataContainer persistentDataContainer = textDisplay.getPersistentDataContainer();
            NameSpaceKeyWriterReader.writeInteger(SCore.plugin, persistentDataContainer, "MF-SIT-ENTITY", 1);
        }

        StorageFeatures storageFeatures = furniturePlaced.getFurniture().getStorageFeatures();
        // Finds or creates the minecart the same way as onPlayerInteract, with the same MF-CHEST
        // tag and the same 0.05 search box, so both handlers open one shared inventory for a
        // piece.
        if(storageFeatures.getEnable().getValue()){
            AtomicReference<StorageMinecart> storageMinecart = new AtomicReference<StorageMinecart>();
            Collection<Entity> entities = furniturePlaced.getMainEntity().getLocation().getWorld().getNearbyEntities(furniturePlaced.getMainEntity().getLocation(), 0.05, 0.05, 0.05);
            
            for (Entity entity : entities) {
                if(!(entity instanceof StorageMinecart)){
                    continue;
                }
                
                Optional<String> mainId = NameSpaceKeyWriterReader.readString(SCore.plugin, entity.getPersistentDataContainer(), "MF-CHEST");

                if (mainId.isPresent() && mainId.get().equals(furniturePlaced.getMainEntity().getUniqueId().toString())) {
                    storageMinecart.set((StorageMinecart) entity);
                    break;
                }
            }

            if(storageMinecart.get() == null){
                TextDisplay textDisplay = furniturePlaced.getMainEntity().getLocation().getWorld().spawn(furniturePlaced.getMainEntity().getLocation(), TextDisplay.class);
                textDisplay.setInvisible(true);
                storageMinecart.set(player.getLocation().getWorld().spawn(furniturePlaced.getMainEntity().getLocation(), StorageMinecart.class));
                storageMinecart.get().setInvulnerable(true);
                storageMinecart.get().setCustomNameVisible(false);
                storageMinecart.get().setSilent(true);
                storageMinecart.get().setGravity(false);
                storageMinecart.get().setPersistent(true);
                storageMinecart.get().setInvisible(true);
                storageMinecart.get().customName(Component.text(StringConverter.coloredString(storageFeatures.getTitle().getValue().orElse(""))));
                PersistentDataContainer persistentDataContainer = storageMinecart.get().getPersistentDataContainer();
                NameSpaceKeyWriterReader.writeString(SCore.plugin, persistentDataContainer, "MF-CHEST", furniturePlaced.getMainEntity().getUniqueId().toString());
                textDisplay.addPassenger(storageMinecart.get());
                
                // Register entity for tracking
                ChestEntityTracker.getInstance().trackEntity(storageMinecart.get());
            }
            
            // Opens the inventory under the same SafeOpen condition, and the activators below
            // still run when it fails.
            if(SafeOpen.verifSafeOpen(player.getUniqueId(), storageMinecart.get().getLocation())){
                player.openInventory(storageMinecart.get().getInventory());
            }
        }
        
        // Activate activators and commands
        InteractionActivator.activateOnInteractAtEntity(e, furniturePlaced);
        // The entity-event variants build the same options as the block variants, so activators
        // cannot tell which event fired them.
        activateRightClickAtEntity(e, furniturePlaced);
    }

    /**
     * Builds a PLAYER_RIGHT_CLICK_ON event with the player always set, so activate checks the
     * player's permission on the furniture before any activator runs. The cooldown starts after
     * activation, whether or not any activator matched.
     */
    public static void activateRightClick(PlayerInteractEvent e, FurniturePlaced furniturePlaced) {
        Player player = e.getPlayer();

        EventInfo eventInfo = new EventInfo(e);
        eventInfo.setPlayer(Optional.of(player));
        eventInfo.setOption(Option.PLAYER_RIGHT_CLICK_ON);

        FurnitureActivationHandler.getInstance().activate(furniturePlaced, eventInfo);
        ClickCooldownManager.getInstance().startCooldown(player.getUniqueId());
    }

    /**
     * Does the same as activateRightClick, but wraps the entity interaction event in the
     * EventInfo.
     */
    public static void activateRightClickAtEntity(PlayerInteractAtEntityEvent e, FurniturePlaced furniturePlaced) {
        Player player = e.getPlayer();

        EventInfo eventInfo = new EventInfo(e);
        eventInfo.setPlayer(Optional.of(player));
        eventInfo.setOption(Option.PLAYER_RIGHT_CLICK_ON);

        FurnitureActivationHandler.getInstance().activate(furniturePlaced, eventInfo);
        ClickCooldownManager.getInstance().startCooldown(player.getUniqueId());
    }
}
