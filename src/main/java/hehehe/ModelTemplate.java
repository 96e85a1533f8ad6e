/*
 * Base for a named model built from a list of bone templates and a map of animations keyed by
 * name. Both getters hand out the live collections for callers to fill, and subclasses decide how
 * getAnimation finds an entry.
 */
package hehehe;

import com.solviren.myfurniture.__animateddisplay__.aqua.model.animation.TemplateAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract public class ModelTemplate {

    private final String name;
    private final List<BoneTemplate> bones = new ArrayList<>();
    private final Map<String, TemplateAnimation> animations = new HashMap<>();

    public ModelTemplate(String name) {
        this.name = name;
    }

    public List<BoneTemplate> getBones() {
        return this.bones;
    }

    public Map<String, TemplateAnimation> getAnimations() {
        return this.animations;
    }

    public String getName()
    {
        return name;
    }

    abstract public TemplateAnimation getAnimation(String string);

}
