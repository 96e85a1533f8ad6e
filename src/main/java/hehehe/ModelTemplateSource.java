/*
 * A model template whose animations are stored by name through addAnimation and read back by a
 * direct map lookup, which gives null for unknown names.
 */
package hehehe;

import com.solviren.myfurniture.__animateddisplay__.aqua.model.animation.TemplateAnimation;

public class ModelTemplateSource extends ModelTemplate {

    public void addAnimation(TemplateAnimation templateAnimation) {
        // A second animation with the same name replaces the first.
        this.getAnimations().put(templateAnimation.getName(), templateAnimation);
    }

    public ModelTemplateSource(String name)
    {
        super(name);
    }

    @Override
    public TemplateAnimation getAnimation(String string)
    {
        return this.getAnimations().get(string);
    }
}
