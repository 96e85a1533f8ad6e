/*
 * Routes input for the plugin's editor menus. Clicks inside inventories held by a GUI are
 * cancelled and handed to the editor manager that matches the holder type. Chat messages and
 * "/score interact " commands go to the first editor manager that is waiting for text from that
 * player.
 */
package hehehe;

import com.solviren.score.menu.GUI;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class GuiInputListener implements Listener {

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent e) {
        // Only players are handled; other clickers are ignored.
        if (!(e.getWhoClicked() instanceof Player)) {
            return;
        }
        Player player = (Player) e.getWhoClicked();
        // getClickedInventory is null for clicks outside the window. The resulting
        // NullPointerException ends the handling with no effect.
        try {
            if (e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
                // A shift-click there would move the item into an open GUI menu.
                if (e.getClick().isShiftClick() && e.getInventory().getHolder() instanceof GUI) e.setCancelled(true);
                return;
            }
        } catch (NullPointerException error) {
            return;
        }
        int slot = e.getSlot();
        ItemStack itemS = e.getClickedInventory().getItem(slot);
        try {
            if (e.getInventory().getHolder() instanceof GUI) {
                handleGuiClick(player, itemS, "", e);
            }
        }
        catch (NullPointerException error) {
            error.printStackTrace();
        }
    }

    /**
     * Cancels first, so an item in a GUI cannot be taken even when it is ignored below. Items with
     * no meta or an empty display name are not routed.
     */
    public void handleGuiClick(Player player, ItemStack itemS, String guiType, InventoryClickEvent e) {
        e.setCancelled(true);
        if (itemS == null) {
            return;
        }
        if (!itemS.hasItemMeta()) {
            return;
        }
        if (itemS.getItemMeta().getDisplayName().isEmpty()) {
            return;
        }
        // The first holder type that matches decides the manager. Other GUI holders only get the
        // cancellation.
        InventoryHolder holder = e.getInventory().getHolder();
        if (holder instanceof FurnitureEditor) {
            FurnitureEditorManager.getInstance().clicked(player, itemS, e.getClick());
            return;
        } else if(holder instanceof FurniturePlacedEditor) {
            FurniturePlacedEditorManager.getInstance().clicked(player, itemS, e.getClick());
            return;
        } else if(holder instanceof ModelEditGui) {
            ModelEditManager.getInstance().clicked(player, itemS, e.getClick());
            return;
        } else if(holder instanceof SettingsEditGui) {
            SettingsEditManager.getInstance().clicked(player, itemS, e.getClick());
            return;
        }
    }

    /**
     * LOWEST priority runs before other handlers, so the command is cancelled early. Every
     * occurrence of "/score interact " is removed, and the remainder is the text input.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onCommandPreprocess(final PlayerCommandPreprocessEvent e) {
        if (e.getMessage().contains("/score interact ")) {
            String message = e.getMessage().replace("/score interact ", "");
            handleTextInput(e.getPlayer(), message, e);
        }
    }

    /**
     * The chat event is asynchronous, so the managers' receiveMessage runs off the main server
     * thread.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(final AsyncPlayerChatEvent e) {
        handleTextInput(e.getPlayer(), e.getMessage(), e);
    }

    /**
     * Only the first manager holding a pending request for the player receives the text, and the
     * event is cancelled. With no pending request, the event is left alone.
     */
    public void handleTextInput(Player player, String message, Cancellable e) {
        if (FurnitureEditorManager.getInstance().getRequestWriting().containsKey(player)) {
            e.setCancelled(true);
            FurnitureEditorManager.getInstance().receiveMessage(player, message);
        } else if(FurniturePlacedEditorManager.getInstance().getRequestWriting().containsKey(player)) {
            e.setCancelled(true);
            FurniturePlacedEditorManager.getInstance().receiveMessage(player, message);
        } else if(ModelEditManager.getInstance().getRequestWriting().containsKey(player)) {
            e.setCancelled(true);
            ModelEditManager.getInstance().receiveMessage(player, message);
        }else if(SettingsEditManager.getInstance().getRequestWriting().containsKey(player)) {
            e.setCancelled(true);
            SettingsEditManager.getInstance().receiveMessage(player, message);
        }
    }
}
