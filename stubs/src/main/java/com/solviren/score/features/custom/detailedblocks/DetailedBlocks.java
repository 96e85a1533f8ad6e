// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.custom.detailedblocks;

import com.solviren.score.features.*;
import com.solviren.score.menu.GUI;
import com.solviren.score.splugin.SPlugin;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class DetailedBlocks extends FeatureAbstract<List<Material>, DetailedBlocks> {

    private List<Material> blocks = new ArrayList<>();

    public DetailedBlocks(FeatureParentInterface parent) {
        super(parent, FeatureSettingsSCore.detailedBlocks);
    }

    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        reset();
        for (String name : config.getStringList(getName())) {
            Material material = Material.matchMaterial(name);
            if (material == null) errors.add("&cERROR, Invalid block " + name + " in " + getName() + " &7&o" + getParentInfoOrEmpty());
            else blocks.add(material);
        }
        return errors;
    }

    public void save(ConfigurationSection config) {
        config.set(getName(), blocks.stream().map(Material::name).toList());
    }

    public List<Material> getValue() {
        return blocks;
    }

    public List<Material> getBlocks() {
        return blocks;
    }

    public void reset() {
        blocks = new ArrayList<>();
    }

    public DetailedBlocks initItemParentEditor(GUI gui, int slot) {
        drawButton(gui, slot, blocks.toString());
        return this;
    }

    public DetailedBlocks clone(FeatureParentInterface newParent) {
        DetailedBlocks clone = super.clone(newParent);
        clone.blocks = new ArrayList<>(blocks);
        return clone;
    }
}
