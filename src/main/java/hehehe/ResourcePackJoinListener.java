/*
 * On join, loads the player's data, hides the tracked chest entities from the player, and then
 * sends the configured resource pack if a URL is set.
 */
package hehehe;

import com.solviren.myfurniture.configs.GeneralConfig;

import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Listener to automatically send resource pack to players when they join
 */
public class ResourcePackJoinListener implements Listener {

    /**
     * One fixed id is used for the pack, for every player and every join.
     */
    private final UUID resourcePackUuid = UUID.fromString("413f5ae3-c9a3-451e-a795-8482c6960ee4");

    @EventHandler
    public void onResourcePackJoin(PlayerJoinEvent event){
        PlayerDataLoader.getInstance().loadPlayer(event.getPlayer());
        
        // Hides the tracked chest entities before the pack check, so it happens even when no URL
        // is set.
        ChestEntityTracker.getInstance().hideTrackedFrom(event.getPlayer());
        
        String url = GeneralConfig.getInstance().getResourcePackUrl();

        // An empty URL skips the pack, but the data load and chest hiding above still happen.
        if (url.isEmpty()) return;

        // Add the pack
        event.getPlayer().addResourcePack(resourcePackUuid, url, null, "", true);

    }
}
