package hehehe;

import java.util.Map;

public abstract class BoneFactoryBase {

    private BoneFactory factory = null;

    public BoneFactory getFactory()
    {
        // Made on first use (a bone with children), so building a BoneFactory does not recurse.
        if (this.factory == null) this.factory = new BoneFactory();
        return this.factory;
    }

    public abstract Bone createBone(BoneTemplate templateBone, Map<String, Bone> loadedBones, Bone parentBone, SpawnedModel spawnedModel);

}
