package hehehe;

import java.util.Map;

/**
 * Basic bone loader
 * Builds the bone hierarchy of a model from its template bones, using {@link ItemModelBone}s.
 */
public class BasicBoneLoader extends BoneFactoryBase {
    /**
     * Recurses depth-first through the factory, so the children are registered in loadedBones
     * before their parent.
     */
    @Override
    public Bone createBone(BoneTemplate templateBone, Map<String, Bone> loadedBones, Bone parentBone, SpawnedModel spawnedModel) {
        Bone modelBone = new ItemModelBone(templateBone, spawnedModel);
        modelBone.setParent(parentBone);
        for (BoneTemplate childTemplate : templateBone.getChildren()) {
            modelBone.getChildren().add(getFactory().createBone(childTemplate, loadedBones, modelBone, spawnedModel));
        }
        loadedBones.put(templateBone.getName(), modelBone);
        return modelBone;
    }
}
