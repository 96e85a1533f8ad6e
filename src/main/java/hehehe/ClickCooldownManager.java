package hehehe;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A short per-player cooldown between two accepted clicks on furniture.
 */
public class ClickCooldownManager {

    /** Clicks within this many milliseconds of the cooldown's start are ignored. */
    public static final long COOLDOWN_MILLIS = 250;

    private static ClickCooldownManager instance;

    private final Map<UUID, Long> cooldownStarts = new HashMap<>();

    public void startCooldown(UUID playerUUID) {
        cooldownStarts.put(playerUUID, System.currentTimeMillis());
    }

    public boolean isCoolingDown(UUID playerUUID) {
        Long start = cooldownStarts.get(playerUUID);
        // Strictly less: with a start at 1000 ms, a click at 1249 is ignored and one at 1250 is
        // accepted.
        return start != null && System.currentTimeMillis() - start < COOLDOWN_MILLIS;
    }

    public static ClickCooldownManager getInstance() {
        if (instance == null) instance = new ClickCooldownManager();
        return instance;
    }
}
