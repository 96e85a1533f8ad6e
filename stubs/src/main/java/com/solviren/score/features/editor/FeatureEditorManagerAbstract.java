// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features.editor;

import com.solviren.score.editor.NewInteractionClickedGUIManager;
import com.solviren.score.features.*;
import com.solviren.score.features.types.BooleanFeature;
import com.solviren.score.menu.GUI;
import com.solviren.score.sobject.SObject;
import com.solviren.score.utils.messages.SendMessage;
import com.solviren.score.utils.strings.StringConverter;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.*;

public abstract class FeatureEditorManagerAbstract<T extends FeatureEditorInterface<Y>, Y extends FeatureParentInterface> {

    private final Map<Player, T> currentEditor = new HashMap<>();
    private final Map<Player, FeatureInterface> requestWriting = new HashMap<>();

    public abstract T buildEditor(Y parent);

    public void startEditing(Player player, Y parent) {
        T editor = buildEditor(parent);
        currentEditor.put(player, editor);
        requestWriting.remove(player);
        editor.openGUISync(player);
    }

    public Map<Player, FeatureInterface> getRequestWriting() {
        return requestWriting;
    }

    public void clicked(Player player, ItemStack item, ClickType click) {
        if (!(player.getOpenInventory().getTopInventory().getHolder() instanceof FeatureEditorInterface<?> editor)) return;
        T gui = (T) editor;
        currentEditor.put(player, gui);
        if (item == null || !item.hasItemMeta()) return;
        String name = StringConverter.decoloredString(item.getItemMeta().getDisplayName()).trim();
        clicked(item, new NewInteractionClickedGUIManager<>(gui, player, name), click);
    }

    private static boolean is(String decoloredName, String label) {
        return decoloredName.equals(StringConverter.decoloredString(label).trim());
    }

    public void clicked(ItemStack item, NewInteractionClickedGUIManager<T> interaction, ClickType click) {
        T gui = interaction.gui;
        Player player = interaction.player;
        Y parent = gui.getParent();
        String name = interaction.decoloredName;
        if (is(name, GUI.BACK)) {
            parent.openBackEditor(player);
        } else if (is(name, GUI.SAVE)) {
            if (parent instanceof SObject object) object.save();
            else parent.reload();
            SendMessage.sendMessageNoPlch(player, "&aSaved.");
            parent.openBackEditor(player);
        } else if (is(name, GUI.RESET)) {
            for (Object feature : parent.getFeatures()) if (feature != null) ((FeatureInterface) feature).reset();
            gui.load();
        } else if (is(name, GUI.CHANGE_LANGUAGE)) {
            gui.load();
        } else {
            switch (click) {
                case LEFT -> leftClicked(interaction);
                case RIGHT -> rightClicked(interaction);
                case SHIFT_LEFT -> shiftLeftClicked(interaction);
                case SHIFT_RIGHT -> shiftRightClicked(interaction);
                default -> { }
            }
        }
    }

    public boolean leftClicked(NewInteractionClickedGUIManager<T> interaction) {
        return featureClicked(interaction);
    }

    public boolean rightClicked(NewInteractionClickedGUIManager<T> interaction) {
        return featureClicked(interaction);
    }

    public boolean shiftLeftClicked(NewInteractionClickedGUIManager<T> interaction) {
        return featureClicked(interaction);
    }

    public boolean shiftRightClicked(NewInteractionClickedGUIManager<T> interaction) {
        return featureClicked(interaction);
    }

    /** Opens a group's editor, toggles a boolean or asks for a typed value. */
    private boolean featureClicked(NewInteractionClickedGUIManager<T> interaction) {
        Player player = interaction.player;
        for (Object object : interaction.gui.getParent().getFeatures()) {
            FeatureInterface feature = (FeatureInterface) object;
            if (feature == null || !feature.isTheFeatureClickedParentEditor(interaction.decoloredName)) continue;
            if (feature instanceof FeatureParentInterface group) {
                group.openEditor(player);
                return true;
            }
            if (feature instanceof BooleanFeature toggle) {
                toggle.setValue(!toggle.getValue());
                interaction.gui.load();
                return true;
            }
            if (feature.isRequireMessage()) {
                requestWriting.put(player, feature);
                currentEditor.put(player, interaction.gui);
                player.closeInventory();
                SendMessage.sendMessageNoPlch(player, "&eType the new value of &6" + feature.getEditorName() + " &ein the chat, or with &6/score interact VALUE");
                return true;
            }
            return false;
        }
        return false;
    }

    public void receiveMessage(Player player, String message) {
        T gui = currentEditor.get(player);
        if (gui == null) {
            requestWriting.remove(player);
            return;
        }
        NewInteractionClickedGUIManager<T> interaction = new NewInteractionClickedGUIManager<>(gui, player, "");
        interaction.message = message;
        receiveMessage(interaction);
    }

    public void receiveMessage(NewInteractionClickedGUIManager<T> interaction) {
        Player player = interaction.player;
        FeatureInterface feature = requestWriting.get(player);
        if (feature == null) return;
        Optional<String> error = feature.setValueFromMessage(interaction.message);
        if (error.isPresent()) {
            SendMessage.sendMessageNoPlch(player, error.get());
            SendMessage.sendMessageNoPlch(player, "&eType the value of &6" + feature.getEditorName() + " &eagain");
            return;
        }
        requestWriting.remove(player);
        interaction.gui.load();
        interaction.gui.openGUISync(player);
    }
}
