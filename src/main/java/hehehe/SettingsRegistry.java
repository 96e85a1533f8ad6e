/*
 * Filled by PlayerDataLoader and read through an Optional that is empty for a player whose
 * settings were never registered.
 */
package hehehe;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The loaded settings of the players, by player UUID.
 */
public class SettingsRegistry {

    private static SettingsRegistry instance;

    private final Map<String, PlayerSettings> settings = new HashMap<>();

    public void register(PlayerSettings playerSettings) {
        // The key is the UUID string, so registering the same player again replaces the earlier
        // entry.
        settings.put(playerSettings.getId(), playerSettings);
    }

    public Optional<PlayerSettings> getLoadedObjectWithID(String id) {
        return Optional.ofNullable(settings.get(id));
    }

    public static SettingsRegistry getInstance() {
        if (instance == null) instance = new SettingsRegistry();
        return instance;
    }
}
