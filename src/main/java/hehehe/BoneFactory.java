/*
 * Picks the loader that turns a bone template into a Bone: a name check sends each template to the
 * hitbox or the standard loader, and the shared bone map, parent and model are passed through
 * unchanged.
 */
package hehehe;

import java.util.Map;

// Factory Pattern
public class BoneFactory {

    private final ArmorStandBoneLoader standardFactory;
    private final ItemBoneLoader hitboxFactory;

    private final BasicBoneLoader fallbackFactory;

    public BoneFactory()
    {
        this.standardFactory = new ArmorStandBoneLoader();
        this.hitboxFactory = new ItemBoneLoader();
        this.fallbackFactory = new BasicBoneLoader();
    }

    // Bones named "hitbox" use the hitbox loader, all others the standard one.
    public Bone createBone(BoneTemplate templateBone, Map<String, Bone> loadedBones, Bone parentBone, SpawnedModel spawnedModel)
    {
        // equalsIgnoreCase lets "HITBOX" or "HitBox" match as well.
        if(templateBone.getName().equalsIgnoreCase("hitbox"))
        {
            return this.hitboxFactory.createBone(templateBone, loadedBones, parentBone, spawnedModel);
        }
        else
        {
            return this.standardFactory.createBone(templateBone, loadedBones, parentBone, spawnedModel);
        }
    }

}
