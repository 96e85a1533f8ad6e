package hehehe;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Render handler of a ModelInstance. Showing the model gives each of its armor-stand bones an
 * ArmorStandBoneEntity with a FakeArmorStand (so that posing the bone moves the stand) and spawns
 * the stands for the player. Each tick sends the bones' places and poses to the players it is
 * shown to; every resendInterval ticks the stands are spawned for them again, so a player who
 * missed one gets them back.
 */
public class ModelTicker extends RenderHandler {

    /**
     * Zero or less turns the periodic respawn off.
     */
    private final int resendInterval;
    private int ticks = 0;

    public ModelTicker(SpawnedModel model, int resendInterval) {
        super(model);
        this.resendInterval = resendInterval;
    }

    /**
     * Gives the bones their stands and shows the model to every online player.
     */
    @Override
    public void show() {
        // Stands are attached first; a bone without an entity is skipped when showing.
        attachEntities();
        for (Player player : Bukkit.getOnlinePlayers()) {
            show(player);
        }
    }

    @Override
    public void hide() {
        // A copy is iterated, because hide(player) removes from the viewer map and changing a map
        // while iterating it throws.
        for (Player player : new ArrayList<>(getViewerMap().values())) {
            hide(player);
        }
    }

    @Override
    public void show(Player player) {
        // Attaching again here gives stands to bones added after the first show; bones that
        // already have one are left alone.
        attachEntities();
        // Keyed by UUID, so showing to the same player twice keeps one entry.
        getViewerMap().put(player.getUniqueId(), player);
        for (Bone bone : getModel().getBones().values()) {
            if (bone.getEntity() == null) continue;
            bone.getEntity().showTo(player);
            // The stand is spawned first and then given the bone's current place and pose.
            bone.getEntity().updateFor(player);
        }
    }

    @Override
    public void hide(Player player) {
        getViewerMap().remove(player.getUniqueId());
        for (Bone bone : getModel().getBones().values()) {
            if (bone.getEntity() != null) bone.getEntity().getFakeArmorStand().hide(player);
        }
    }

    @Override
    public void tick() {
        ticks++;
        // With resendInterval 20 the stands are spawned again on ticks 20, 40, 60 and so on.
        boolean resend = resendInterval > 0 && ticks % resendInterval == 0;
        for (Player player : getViewerMap().values()) {
            for (Bone bone : getModel().getBones().values()) {
                if (bone.getEntity() == null) continue;
                if (resend) bone.getEntity().showTo(player);
                bone.getEntity().updateFor(player);
            }
        }
    }

    /**
     * Gives every armor-stand bone without an entity its stand, then poses the root bones once so
     * the new stands start where their bones are.
     */
    public void attachEntities() {
        boolean attached = false;
        for (Bone bone : getModel().getBones().values()) {
            if (bone.getEntity() != null || !(bone instanceof DisplayModelBone)) continue;
            Location location = bone.getTransform().getLocation();
            // Falls back to the holder's location; with no holder the stand gets a null location.
            if (location == null && getModel().getModelHolder() != null) location = getModel().getModelHolder().getLocation();
            bone.setEntity(new ArmorStandBoneEntity(bone, new FakeArmorStand(location)));
            attached = true;
        }
        ModelHolder holder = getModel().getModelHolder();
        // The extra bones are posed only when a stand was attached in this call and the holder has
        // a location.
        if (!attached || holder == null || holder.getLocation() == null) return;
        for (Bone bone : getModel().getExtraBones().values()) {
            bone.setPose(holder.getOffset(), holder.getRotation());
        }
    }
}
