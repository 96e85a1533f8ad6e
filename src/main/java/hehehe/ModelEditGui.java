/*
 * Lays out a 54-slot editor inventory for a furniture activator. The editor works on a clone, so
 * changes stay on that copy until they are saved. load() clears the inventory and then places each
 * feature's item at a fixed slot. Some slots are filled only for certain options, which are picked
 * by membership in the Option lists. The bottom row holds the back, reset, language and save
 * controls.
 */
package hehehe;

import com.solviren.myfurniture.furniture.activators.FurnitureActivator;
import com.solviren.myfurniture.furniture.activators.Option;
import com.solviren.score.config.GeneralConfig;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.editor.FeatureEditorInterface;
import com.solviren.score.languages.messages.TM;
import com.solviren.score.languages.messages.Text;
import com.solviren.score.menu.GUI;
import com.solviren.score.utils.obfuscation.KeepMethod;

public class ModelEditGui extends FeatureEditorInterface<FurnitureActivator> {

    /*
        Variables
     */
    public FurnitureActivator activator;

    /*
        Constructors
     */
    public ModelEditGui(FurnitureActivator activator){
        super(FeatureSettingsSCore.activator, 54);
        // Cloning here means the live activator is not touched; ModelEditManager.buildEditor also
        // clones before calling this, so the editor holds a clone of a clone.
        this.activator = activator.clone(activator.getParent());
        load();
    }

    @KeepMethod
    @Override
    public void load() {
        clearAndSetBackground();

        activator.getOptionFeature().initAndUpdateItemParentEditor(this, 0);
        activator.getCommandsFeature().initAndUpdateItemParentEditor(this, 1);
        // Slots 2 and 11 are filled only when the activator's feature list includes those
        // features; otherwise those slots keep the background.
        if(activator.getFeatures().contains(activator.getSlot2Feature()))
            activator.getSlot2Feature().initAndUpdateItemParentEditor(this, 2);
        activator.getMessage().initAndUpdateItemParentEditor(this, 3);

        if(activator.getOption().isLoopOption())
            activator.getLoopFeatures().initAndUpdateItemParentEditor(this, 5);

        // Slot 6 shows one feature at most; when an option is in both lists, the damage cause wins
        // because it is checked first.
        if(Option.getOptWithDamageCause().contains(activator.getOption()))
            activator.getDamageCauseFeature().initAndUpdateItemParentEditor(this, 6);
        else if(Option.getOptWithCommand().contains(activator.getOption()))
            activator.getCommandFeature().initAndUpdateItemParentEditor(this, 6);

        activator.getDelay().initAndUpdateItemParentEditor(this, 7);
        activator.getChance().initAndUpdateItemParentEditor(this, 8);

        if(activator.getFeatures().contains(activator.getSlot11Feature()))
            activator.getSlot11Feature().initAndUpdateItemParentEditor(this, 11);

        // Sneaking, permission and player-command items at slots 17, 16 and 52 appear only for
        // options that involve a player.
        if(Option.getOptWithPlayer().contains(activator.getOption())) {
            activator.getRequiredSneaking().initAndUpdateItemParentEditor(this, 17);
            activator.getRequiredPermission().initAndUpdateItemParentEditor(this, 16);
            activator.getPlayerCommands().initAndUpdateItemParentEditor(this, 52);
        }

        activator.getCooldown().initAndUpdateItemParentEditor(this, 21);
        activator.getCancelEvent().initAndUpdateItemParentEditor(this, 25);
        activator.getUsageModification().initAndUpdateItemParentEditor(this, 27);
        activator.getRequiredUsage().initAndUpdateItemParentEditor(this, 31);

        // Owner items at slots 34 and 35 are hidden for options listed as having no owner.
        if(!Option.getOptionWithoutOwner().contains(activator.getOption())) {
            activator.getOwnerMessage().initAndUpdateItemParentEditor(this, 35);
            activator.getOnlyOwner().initAndUpdateItemParentEditor(this, 34);
        }

        activator.getWorlds().initAndUpdateItemParentEditor(this, 43);

        activator.getCooldownMessage().initAndUpdateItemParentEditor(this, 44);

        // The control items sit in the last row of the 54 slots (45 to 53), clear of all feature
        // slots used above.
        createItem(RED, 1, 45, GUI.BACK, false, false);
        createItem(ORANGE, 1, 46, GUI.RESET, false, false, TM.gA(Text.EDITOR_RESET_DESCRIPTION));
        createItem(YELLOW, 1, 47, GUI.CHANGE_LANGUAGE, false, false, GeneralConfig.getInstance().getAvailableLocales("", "&e&oClick here to change the language"));
        createItem(GREEN, 1, 53, GUI.SAVE, false, false, TM.gA(Text.EDITOR_SAVE_DESCRIPTION));
    }

    @KeepMethod
    @Override
    public FurnitureActivator getParent() {
        return activator;
    }
}
