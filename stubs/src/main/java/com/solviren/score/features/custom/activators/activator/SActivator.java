// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.custom.activators.activator;

import com.solviren.score.features.FeatureAbstract;
import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.menu.GUI;
import com.solviren.score.sobject.sactivator.EventInfo;
import com.solviren.score.sobject.sactivator.SOption;
import com.solviren.score.utils.placeholders.StringPlaceholder;

import java.io.File;
import java.util.List;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * An activator: stored in its parent's section under its id, it answers one option and runs its
 * commands as the console.
 */
public abstract class SActivator extends FeatureAbstract<SActivator, SActivator> implements FeatureParentInterface<SActivator, SActivator> {

    private final String id;

    public SActivator(FeatureParentInterface parent, String id) {
        super(parent, FeatureSettingsSCore.activator);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The activator's key in the file is its id. */
    @Override
    public String getName() {
        return id;
    }

    public abstract SOption getOption();

    /** The commands run as the console. */
    public abstract List<String> getCommands();

    /** A new activator of the same kind, with that id, under that parent. */
    public abstract SActivator getBuilder(FeatureParentInterface parent, String id);

    public boolean isEqualsOrAClone(SActivator activator) {
        return activator.getId().equals(id) && activator.getParentInfo().equals(getParentInfo());
    }

    /** Runs the commands as the console, with the placeholders of the event's player resolved. */
    public void run(Object object, EventInfo eventInfo) {
        StringPlaceholder placeholder = new StringPlaceholder();
        placeholder.setActivator(id);
        Optional<Player> player = eventInfo.getPlayer();
        player.ifPresent(p -> placeholder.setPlayerPlcHldr(p.getUniqueId()));
        for (String command : getCommands()) {
            String resolved = placeholder.replacePlaceholder(command);
            if (player.isPresent()) resolved = StringPlaceholder.replacePlaceholderOfPAPI(resolved, player.get().getUniqueId());
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), resolved);
        }
    }

    public SActivator getValue() {
        return this;
    }

    public SActivator initItemParentEditor(GUI gui, int slot) {
        gui.createItem(getEditorMaterial(), 1, slot, GUI.TITLE_COLOR + id, false, false, "&7Option: &e" + getOption().getName(), GUI.CLICK_HERE_TO_CHANGE);
        return this;
    }

    public boolean isTheFeatureClickedParentEditor(String featureClicked) {
        return featureClicked.trim().equals(id);
    }

    public FeatureInterface getFeature(FeatureSettingsInterface featureSettingsInterface) {
        for (FeatureInterface feature : getFeatures()) {
            if (feature instanceof FeatureAbstract && ((FeatureAbstract) feature).getFeatureSettings() == featureSettingsInterface) return feature;
        }
        return null;
    }

    public FeatureInterface getFeatureWithName(String name) {
        for (FeatureInterface feature : getFeatures()) {
            if (feature.getName().equals(name)) return feature;
        }
        return null;
    }

    public String getParentInfo() {
        return getParentInfoOrEmpty() + " (activator: " + id + ")";
    }

    public ConfigurationSection getConfigurationSection() {
        ConfigurationSection section = getParent().getConfigurationSection();
        return section.isConfigurationSection(id) ? section.getConfigurationSection(id) : section.createSection(id);
    }

    public File getFile() {
        return getParent().getFile();
    }

    public void openBackEditor(Player player) {
        getParent().openEditor(player);
    }
}
