/*
 * Describes one bone of a model as fixed data: a name, an origin vector, a base rotation and the
 * item material used to display it. It also holds a parent link and a list of children. The parent
 * field and the children list are set separately, so linking a bone to its parent does not add it
 * to that parent's children.
 */
package hehehe;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

abstract public class BoneTemplate {

    private int modelId;
    /**
     * Every bone shows as white dye until setMaterial replaces it.
     */
    private Material material = Material.WHITE_DYE;


    private final String name;

    /**
     * The live list is handed out by getChildren, so callers build the tree by adding to it in
     * place.
     */
    private final List<BoneTemplate> children = new ArrayList<>();


    private BoneTemplate parent = null;

    private final Vector origin;

    private final EulerAngle rotation;

    public BoneTemplate(String name, Vector origin, EulerAngle rotation) {
        this.origin = origin;
        this.rotation = rotation;
        this.name = name;
    }

    public BoneTemplate getParent() {
        return this.parent;
    }

    public void setParent(BoneTemplate parent) {
        this.parent = parent;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public List<BoneTemplate> getChildren() {
        return this.children;
    }

    /**
     * Maps a fixed set of bone names to a custom model data number by exact, case-sensitive match;
     * any other name gives 0, e.g. "bone5" gives 5 but "Bone5" gives 0.
     */
    public int getModelData()
    {
        int customModelData = 0;

        switch (name)
        {
            case "bone6" -> customModelData = 2;
            case "bone7" -> customModelData = 3;
            case "bone8" -> customModelData = 4;
            case "bone5" -> customModelData = 5;
            case "bone10" -> customModelData = 6;
            case "bone9" -> customModelData = 7;
            case "bone12" -> customModelData = 8;
            case "top" -> customModelData = 9;
            case "bone4" -> customModelData = 10;
            case "bone3" -> customModelData = 11;
            case "bone2" -> customModelData = 12;
            case "bone" -> customModelData = 13;
            case "crate" -> customModelData = 14;
        }

        return customModelData;
    }

    public Vector getOrigin() {
        return this.origin;
    }

    public EulerAngle getRotation() {
        return this.rotation;
    }

    public String getName() {
        return name;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }
}
