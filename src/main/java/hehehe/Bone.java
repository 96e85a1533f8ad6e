package hehehe;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * Base class for the physical Bone structures of a spawned model.
 */
public abstract class Bone {
    /**
     * Parent Bone. Null indicates this Bone is a root Bone.
     */
    private Bone parent = null;
    /**
     * Bone template used in the loading process.
     */
    private final BoneTemplate template;
    /**
     * SpawnedModel reference.
     */
    private final SpawnedModel model;
    /**
     * Transform API
     */
    private final BoneTransform transform;
    /**
     * Entity attached to this Bone. Will be null if no entity is attached yet.
     */
    private BoneEntity entity = null;
    /**
     * List of all Bone children.
     */
    private final List<Bone> children = new ArrayList<>();

    public Bone(BoneTemplate templateBone, SpawnedModel spawnedModel)
    {
        this.template = templateBone;
        this.model = spawnedModel;
        // The transform is built from this Bone, so the template and model must be set before it.
        this.transform = new BoneTransform(this);
    }

    /**
     * @return SpawnedModel reference
     */
    public SpawnedModel getModel()
    {
        return this.model;
    }

    /**
     * @return BoneTransform of this Bone
     */
    public BoneTransform getTransform()
    {
        return this.transform;
    }

    /**
     * @return Parent of this Bone
     */
    public Bone getParent()
    {
        return this.parent;
    }

    /**
     * @return Original Bone template.
     */
    public BoneTemplate getTemplate()
    {
        return this.template;
    }

    /**
     * @return List of all Bone's direct children.
     */
    public List<Bone> getChildren()
    {
        return this.children;
    }

    /**
     * Set a new parent of this Bone.
     * @param newParent new parent Bone
     */
    public void setParent(Bone newParent)
    {
        this.parent = newParent;
    }

    /**
     * Retrieve the entity attached to this Bone.
     * @return attached entity, or null if none is attached
     */
    public BoneEntity getEntity()
    {
        return this.entity;
    }

    /**
     * Set the entity attached to this Bone.
     * @param boneEntity entity to attach
     */
    public void setEntity(BoneEntity boneEntity)
    {
        this.entity = boneEntity;
    }

    /**
     * Implementations position this Bone from an offset vector and a rotation.
     */
    public abstract void setPose(Vector parentPivot, EulerAngle parentAngle);

    public abstract void applyOffset(Vector parentPivot, EulerAngle parentAngle);

    public abstract void update();

    public abstract void moveTo(Location endLocation);

    /**
     * Implementations turn a previous rotation into this Bone's rotation.
     */
    public abstract EulerAngle transformRotation(EulerAngle parentAngle);

    /**
     * Implementations derive an offset vector from a vector and a rotation.
     */
    public abstract Vector computeOffset(Vector parentPivot, EulerAngle parentRotation);

    public abstract void showTo(Player player);

    public abstract void hideFrom(Player player);
}
