/*
 * Makes a fresh PlayerSettings for the player, fills its render-distance setting from the file
 * when one exists, logs each returned error as severe, and hands the result to the shared
 * SettingsRegistry, which keys it by the UUID string.
 */
package hehehe;

import com.solviren.myfurniture.MyFurniture;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Loads a player's settings from players/&lt;uuid&gt;.yml in the plug-in's folder; a player with no
 * file gets the defaults.
 */
public class PlayerDataLoader {

    private static PlayerDataLoader instance;

    public void loadPlayer(Player player) {
        PlayerSettings playerSettings = new PlayerSettings(player.getUniqueId());
        File file = new File(MyFurniture.plugin.getDataFolder(), "players/" + player.getUniqueId() + ".yml");
        if (file.exists()) {
            // The load reports problems as a list of messages rather than throwing, so a bad file
            // still leads to registration below.
            for (String error : playerSettings.getRenderDistanceSetting().load(MyFurniture.plugin, YamlConfiguration.loadConfiguration(file), false)) {
                MyFurniture.plugin.getLogger().severe(error);
            }
        }
        // Registered even with no file, so a later lookup for this player finds the default
        // settings.
        SettingsRegistry.getInstance().register(playerSettings);
    }

    public static PlayerDataLoader getInstance() {
        if (instance == null) instance = new PlayerDataLoader();
        return instance;
    }
}
