/*
 * Runs a spawned model by attaching a ModelTicker and a DefaultAnimationHandler to it. Parentless
 * bones are kept as extra bones, the roots of the hierarchy. Each tick advances the animation,
 * poses every root from the holder's offset and rotation, which cascades to children through
 * setPose, and then ticks the renderer. Showing and hiding go to the render handler; per-player
 * display goes to each bone.
 */
package hehehe;

import com.solviren.myfurniture.__animateddisplay__.aqua.model.animation.DefaultAnimationHandler;
import com.solviren.score.SolvirenDev;

import org.bukkit.entity.Player;

public class ModelInstance extends SpawnedModel {

    public ModelInstance(ModelHolder modelHolder, ModelTemplateSource template) {
        super(modelHolder, template);
        setRenderHandler(new ModelTicker(this, 15));
        setAnimationHandler(new DefaultAnimationHandler(this));

        for (Bone bone : getBones().values()) {
            addBone(bone);
        }
    }

    @Override
    public void addBone(Bone modelBone) {
        // Only parentless bones are recorded, keyed by template name; children are reached through
        // their parents.
        if (modelBone.getParent() == null) {
            getExtraBones().put(modelBone.getTemplate().getName(), modelBone);
        }
    }

    /**
     * The bone is added to the full bone map only, not to the roots, and replaces any bone with
     * the same template name.
     */
    public DisplayModelBone newBone(BoneTemplate templateBone) {
        DisplayModelBone bone = new DisplayModelBone(templateBone, this);
        getBones().put(templateBone.getName(), bone);
        return bone;
    }

    @Override
    public void removeBone(String boneName) {
        Bone bone = getBones().remove(boneName);
        if (bone == null) return;
        // The removed bone still gets one update call after leaving the map.
        bone.update();
    }

    @Override
    public void tick() {
        SolvirenDev.testMsg("Tick Model >"+getTemplate().getName(), true);
        getAnimationHandler().tick();

        for (Bone bone : getExtraBones().values()) {
            // Animation is ticked first, so the poses computed here use this tick's animation
            // offsets.
            bone.setPose(getModelHolder().getOffset(), getModelHolder().getRotation());
        }
        getRenderHandler().tick();
    }

    @Override
    public Bone getBone(String name) {
        return getBones().get(name);
    }

    @Override
    public void updatePositions()
    {
        for (Bone bone : getExtraBones().values())
        {
            // Recomputes transforms through applyOffset, which, unlike tick, does not teleport
            // entities.
            bone.applyOffset(getModelHolder().getOffset(), getModelHolder().getRotation());
        }
    }

    @Override
    public void hideAll(){
        // Calls update on every bone in the full map, not just the roots.
        for (Bone bone : getBones().values())
        {
            bone.update();
        }
    }

    @Override
    public void updateFor(Player player) {
        // Each bone forwards this to its entity's per-player update.
        getBones().values().forEach(bone -> bone.showTo(player));
    }

    @Override
    public void show() {
        getRenderHandler().show();
    }

    @Override
    public void hide() {
        getRenderHandler().hide();
    }

    @Override
    public void showPlayer(Player player) {
        getRenderHandler().show(player);
    }

    @Override
    public void hidePlayer(Player player) {
        getRenderHandler().hide(player);
    }

    @Override
    public void playAnimation(String name, double speed) {
        getAnimationHandler().playAnimation(name, speed);
    }

    @Override
    public Bone createBone(BoneTemplate template) {
        return newBone(template);
    }
}
