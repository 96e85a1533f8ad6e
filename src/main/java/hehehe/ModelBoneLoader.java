/*
 * Builds a spawned model's bones by handing each bone template of the model's template, as a root,
 * to one BoneFactory, then returns the map the loaders filled.
 */
package hehehe;

import java.util.HashMap;
import java.util.Map;

public class ModelBoneLoader {

    private final BoneFactory boneFactory;

    public ModelBoneLoader()
    {
        this.boneFactory = new BoneFactory();
    }

    public Map<String, Bone> loadBones(SpawnedModel spawnedModel)
    {
        Map<String, Bone> loadedBones = new HashMap<>();

        for(BoneTemplate bone : spawnedModel.getTemplate().getBones())
        {
            // Root bones are created without a parent; the loaders fill the map.
            this.boneFactory.createBone(bone, loadedBones, null, spawnedModel);
        }

        // This map is empty when the template lists no bones.
        return loadedBones;
    }

    public BoneFactory getFactory()
    {
        return this.boneFactory;
    }

}
