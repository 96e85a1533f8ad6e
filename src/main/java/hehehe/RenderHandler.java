package hehehe;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Shows and hides one spawned model, to all players or one, and keeps the players it is shown to
 * up to date as it ticks.
 */
public abstract class RenderHandler {

    private final SpawnedModel model;
    /**
     * Insertion order is kept, so viewers are updated in the order they were shown; one entry per
     * player UUID.
     */
    private final Map<UUID, Player> viewers = new LinkedHashMap<>();

    public RenderHandler(SpawnedModel model) {
        this.model = model;
    }

    public SpawnedModel getModel() {
        return model;
    }

    /**
     * The live map, not a copy: subclasses add and remove viewers through it.
     */
    protected Map<UUID, Player> getViewerMap() {
        return viewers;
    }

    public abstract void show();

    public abstract void hide();

    public abstract void show(Player player);

    public abstract void hide(Player player);

    public abstract void tick();
}
