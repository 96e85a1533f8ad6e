package hehehe;

import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.types.IntegerFeature;

import java.util.Optional;
import java.util.UUID;

/**
 * The settings of one player: how many of the nearest furniture pieces they are shown.
 */
public class PlayerSettings {

    private final UUID playerUUID;
    private final IntegerFeature renderDistanceSetting;

    public PlayerSettings(UUID playerUUID) {
        this.playerUUID = playerUUID;
        // A player whose file sets nothing is shown the 20 nearest pieces.
        this.renderDistanceSetting = new IntegerFeature(null, Optional.of(20), FeatureSettingsSCore.renderDistance);
    }

    /**
     * The UUID string is the key SettingsRegistry stores this under.
     */
    public String getId() {
        return playerUUID.toString();
    }

    public IntegerFeature getRenderDistanceSetting() {
        return renderDistanceSetting;
    }
}
