package hehehe;

import java.util.Map;

public abstract class BoneFactoryBase {

    public BoneFactory getFactory()
    {
        // Always returns null; subclasses must override it to give a factory.
        return null;
    }

    public abstract Bone createBone(BoneTemplate templateBone, Map<String, Bone> loadedBones, Bone parentBone, SpawnedModel spawnedModel);

}
