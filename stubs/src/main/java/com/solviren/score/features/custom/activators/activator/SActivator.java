// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.custom.activators.activator;

import com.solviren.score.features.*;
import com.solviren.score.menu.GUI;
import com.solviren.score.sobject.sactivator.*;
import com.solviren.score.utils.placeholders.StringPlaceholder;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class SActivator extends FeatureAbstract<SActivator, SActivator> implements FeatureParentInterface<SActivator, SActivator> {

    private final String id;

    public SActivator(FeatureParentInterface parent, String id) {
        super(parent, FeatureSettingsSCore.activator);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return id;
    }

    public abstract SOption getOption();

    public abstract List<String> getCommands();

    public abstract SActivator getBuilder(FeatureParentInterface parent, String id);

    public boolean isEqualsOrAClone(SActivator activator) {
        return activator.getId().equals(id) && activator.getParentInfo().equals(getParentInfo());
    }

    /** Runs the commands as the console, placeholders resolved. */
    public void run(Object object, EventInfo eventInfo) {
        StringPlaceholder placeholder = new StringPlaceholder();
        placeholder.setActivator(id);
        UUID player = eventInfo.getPlayer().map(Player::getUniqueId).orElse(null);
        placeholder.setPlayerPlcHldr(player);
        for (String command : getCommands()) {
            String resolved = StringPlaceholder.replacePlaceholderOfPAPI(placeholder.replacePlaceholder(command), player);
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

    public String getParentInfo() {
        return getParentInfoOrEmpty() + " (activator: " + id + ")";
    }

    public void openBackEditor(Player player) {
        getParent().openEditor(player);
    }
}
