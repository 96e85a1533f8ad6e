/*
 * Holds the state that every spawned model shares: its holder, its template, all bones by name,
 * the parentless root bones, and handlers for rendering and animation, which stay null until set.
 * It also keeps a holder offset per player, keyed by UUID, that bone entities read when updating
 * that player.
 */
package hehehe;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.solviren.myfurniture.__animateddisplay__.aqua.model.animation.AnimationHandler;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * The {@link ModelTemplate} applied and spawned on a {@link ModelHolder}
 */
public abstract class SpawnedModel {
    private final ModelHolder modelHolder;
    private final ModelTemplate template;
    private RenderHandler renderHandler = null;
    private Map<String, Bone> bones = new HashMap<>();
    private final Map<String, Bone> extraBones = new HashMap<>();
    private AnimationHandler animationHandler = null;
    /**
     * Per-player offsets; players without an entry get a zero offset.
     */
    private final Map<UUID, Vector> holderOffsets = new HashMap<>();

    public Map<UUID, Vector> getHolderOffsets() {
        return holderOffsets;
    }

    public Vector getHolderOffset(Player player) {
        Vector offset = holderOffsets.get(player.getUniqueId());
        if(offset == null) {
            offset = new Vector();
        }
        // A clone, so callers may rotate or scale it without changing the stored value.
        return offset.clone();
    }

    public void setHolderOffset(Player player, Vector holderOffset) {
        // Stores the vector as given, so later changes to it by the caller show up here.
        holderOffsets.put(player.getUniqueId(), holderOffset);
    }

    public SpawnedModel(ModelHolder modelHolder, ModelTemplate modelTemplate) {
        this.modelHolder = modelHolder;
        template = modelTemplate;
    }

    public void setBones(Map<String, Bone> bones) {
        // Replaces the map reference itself; code that holds the old map no longer sees new bones.
        this.bones = bones;
    }

    public void setAnimationHandler(AnimationHandler animationHandler) {
        this.animationHandler = animationHandler;
    }

    public ModelHolder getModelHolder() {
        return modelHolder;
    }

    public ModelTemplate getTemplate() {
        return template;
    }

    public abstract void addBone(Bone modelBone);

    public abstract Bone createBone(BoneTemplate template);

    public abstract void removeBone(String boneName);
    public abstract void tick();

    public abstract Bone getBone(String name);

    public abstract void updatePositions();
    public abstract void hideAll();

    public Map<String, Bone> getBones() {
        return bones;
    }

    public AnimationHandler getAnimationHandler() {
        return animationHandler;
    }

    public RenderHandler getRenderHandler() {
        return renderHandler;
    }

    public void setRenderHandler(RenderHandler renderHandler) {
        this.renderHandler = renderHandler;
    }

    public abstract void updateFor(Player player);
    public abstract void show();
    public abstract void hide();
    public abstract void showPlayer(Player player);

    public abstract void hidePlayer(Player player);

    public abstract void playAnimation(String name, double speed);

    public Map<String, Bone> getExtraBones() {
        // Roots of the bone hierarchy, filled by subclasses through addBone.
        return extraBones;
    }
}
