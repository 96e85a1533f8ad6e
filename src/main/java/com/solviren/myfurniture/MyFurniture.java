/*
 * Starts the plug-in and routes its mf command. onEnable sets the static instance first, then
 * loads config.yml and writes an example furniture on first start. It then loads every furniture
 * file, hands the plug-in to FurnitureListenerRegistrar, has FurniturePlacedManager cache all
 * worlds and ChestEntityTracker track their entities, and starts the view task. When
 * PlaceholderAPI is installed, placeholders with the myfurniture identifier are answered by
 * FurniturePlacedManager. onCommand passes each subcommand and the arguments after it to its
 * handler, and refuses the player-only ones to other senders.
 */
package com.solviren.myfurniture;

import com.solviren.myfurniture.configs.GeneralConfig;
import com.solviren.myfurniture.furniture.FurnitureManager;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.solviren.score.splugin.SPlugin;
import com.solviren.score.utils.messages.SendMessage;

import hehehe.ChestEntityTracker;
import hehehe.FurnitureListenerRegistrar;
import hehehe.FurnitureMenu;
import hehehe.FurniturePlacedMenu;
import hehehe.FurnitureUpdateCommand;
import hehehe.FurnitureViewListener;
import hehehe.WorldEditCommands;

import java.io.File;
import java.util.Arrays;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * The plug-in's main class: enabling it loads the config and the furniture, registers the
 * listeners, the mf command and the placeholder, and finds the furniture already placed.
 */
public class MyFurniture extends SPlugin {

    /**
     * Set in onEnable and null until then, so anything that reads it before the plug-in is enabled
     * gets null.
     */
    public static MyFurniture plugin;

    /** The material of the item a furniture's display shows. */
    public static final Material BASE_MATERIAL = Material.PAPER;

    public static MyFurniture getInstance() {
        return plugin;
    }

    /**
     * Prefix put before every message of the mf command; the & pairs are chat colour codes.
     */
    public String getNameDesign() {
        return "&5&lMyFurniture";
    }

    @Override
    public void onEnable() {
        // Must come first, because GeneralConfig.load and the FurnitureManager constructor both
        // read MyFurniture.plugin.
        plugin = this;
        GeneralConfig.getInstance().load();
        // The example furniture is written only when the furniture folder is absent. Deleting
        // chair.yml later leaves the folder in place, so no copy is written again.
        if (!new File(getDataFolder(), "furniture").exists()) saveResource("furniture/chair.yml", false);
        FurnitureManager.getInstance().loadAllObjects();

        FurnitureListenerRegistrar.getInstance().init(this);
        // Placed pieces are cached only after the definitions above are loaded.
        FurniturePlacedManager.getInstance().cacheAllWorlds();
        ChestEntityTracker.getInstance().trackAllWorldEntities();
        FurnitureViewListener.startViewTask();

        getCommand("mf").setExecutor(this);
        // The expansion is registered only when PlaceholderAPI is installed, so the plug-in also
        // runs without it.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            new PlaceholderExpansion() {
                @Override
                public @NotNull String getIdentifier() {
                    return "myfurniture";
                }

                @Override
                public @NotNull String getAuthor() {
                    return "Solviren";
                }

                @Override
                public @NotNull String getVersion() {
                    return getDescription().getVersion();
                }

                @Override
                public boolean persist() {
                    // Returning true keeps the expansion registered when PlaceholderAPI reloads
                    // its expansions.
                    return true;
                }

                @Override
                public String onRequest(OfflinePlayer player, @NotNull String params) {
                    // An empty result becomes null, which PlaceholderAPI treats as an unknown
                    // placeholder.
                    return FurniturePlacedManager.getInstance().getPlaceholderValue(player, params).orElse(null);
                }
            }.register();
        }
    }

    /**
     * /mf we-place | we-replace | wg-fill-region | modification | editor | placed, each handed on
     * to its handler with the arguments that follow it.
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Null for the console or a command block; in that case the handlers are given a null
        // player.
        Player player = sender instanceof Player ? (Player) sender : null;
        // With no subcommand, only the usage line is sent.
        if (args.length == 0) {
            SendMessage.sendMessageNoPlch(player, getNameDesign() + " &7/mf we-place | we-replace | wg-fill-region | modification | editor | placed");
            return true;
        }
        // Holds the arguments after the subcommand: /mf we-place a b gives [a, b], and /mf
        // modification gives an empty array.
        String[] rest = Arrays.copyOfRange(args, 1, args.length);
        // Lower-cased so that WE-PLACE and we-place both match, while the unknown-command message
        // still shows args[0] as typed.
        String sub = args[0].toLowerCase();
        // wg-fill-region and modification run for any sender. The four other known subcommands
        // first reach the null-player check and are refused to non-players.
        if (sub.equals("wg-fill-region")) WorldEditCommands.wgFillRegion(player, rest);
        else if (sub.equals("modification")) new FurnitureUpdateCommand("modification", rest, player).applyUpdate();
        else if (!sub.equals("we-place") && !sub.equals("we-replace") && !sub.equals("editor") && !sub.equals("placed"))
            SendMessage.sendMessageNoPlch(player, getNameDesign() + " &cUnknown command &6" + args[0]);
        else if (player == null) SendMessage.sendMessageNoPlch(null, getNameDesign() + " &c/mf " + sub + " is for players only");
        else if (sub.equals("we-place")) WorldEditCommands.wePlace(player, rest);
        else if (sub.equals("we-replace")) WorldEditCommands.weReplace(player, rest);
        else if (sub.equals("editor")) new FurnitureMenu().openGUISync(player);
        else new FurniturePlacedMenu().openGUISync(player);
        // Always true, so Bukkit never prints the usage text from plugin.yml.
        return true;
    }
}
