// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.placeholders;

import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.*;
import org.bukkit.entity.Player;

/** %activator%, %player%, %player_uuid%, %owner%, %owner_uuid%, then PlaceholderAPI's. */
public class StringPlaceholder {

    private String activator;
    private UUID ownerUuid;
    private UUID playerUuid;

    public void setActivator(String activator) {
        this.activator = activator;
    }

    public void setOwnerPlcHldr(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public void setPlayerPlcHldr(UUID playerUuid) {
        this.playerUuid = playerUuid;
    }

    public String replacePlaceholder(String text) {
        if (text == null) return null;
        String result = activator == null ? text : text.replace("%activator%", activator);
        if (playerUuid != null) result = result.replace("%player_uuid%", playerUuid.toString()).replace("%player%", nameOf(playerUuid));
        if (ownerUuid != null) result = result.replace("%owner_uuid%", ownerUuid.toString()).replace("%owner%", nameOf(ownerUuid));
        return result;
    }

    private static OfflinePlayer playerOf(UUID uuid) {
        Player online = Bukkit.getPlayer(uuid);
        return online != null ? online : Bukkit.getOfflinePlayer(uuid);
    }

    private static String nameOf(UUID uuid) {
        String name = playerOf(uuid).getName();
        return name == null ? uuid.toString() : name;
    }

    public static String replacePlaceholderOfPAPI(String text, UUID uuid) {
        if (text == null || uuid == null || Bukkit.getServer() == null) return text;
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") == null) return text;
        return PlaceholderAPI.setPlaceholders(playerOf(uuid), text);
    }
}
