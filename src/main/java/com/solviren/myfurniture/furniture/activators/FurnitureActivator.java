/*
 * Defines one activator of a furniture: the option it answers to, its conditions and its effects.
 * All of these are features that load from and save to a subsection named by the activator's id.
 * run receives the placed piece and the event info. It checks world, permission, sneaking, owner,
 * usage, cooldown and chance in that order and stops at the first that fails. It then cancels the
 * event, changes the usage, sends the messages and runs the commands, either at once or after the
 * delay. Per-player cooldowns are kept only in this object's memory.
 */
package com.solviren.myfurniture.furniture.activators;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.score.SCore;
import com.solviren.score.features.FeatureInterface;
import com.solviren.score.features.FeatureParentInterface;
import com.solviren.score.features.FeatureSettingsSCore;
import com.solviren.score.features.custom.activators.activator.SActivator;
import com.solviren.score.features.custom.activators.group.ActivatorsFeature;
import com.solviren.score.features.types.ArrayFeature;
import com.solviren.score.features.types.BooleanFeature;
import com.solviren.score.features.types.IntegerFeature;
import com.solviren.score.features.types.SOptionFeature;
import com.solviren.score.features.types.UncoloredStringFeature;
import com.solviren.score.sobject.sactivator.EventInfo;
import com.solviren.score.sobject.sactivator.SOption;
import com.solviren.score.splugin.SPlugin;
import com.solviren.score.utils.messages.SendMessage;
import com.solviren.score.utils.obfuscation.KeepMethod;
import com.solviren.score.utils.placeholders.StringPlaceholder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.scheduler.BukkitRunnable;
import org.jetbrains.annotations.NotNull;

/**
 * One activator of a furniture: the option it answers to, its conditions, and what it does. Its
 * editor (ModelEditGui) draws each feature at a fixed slot.
 */
public class FurnitureActivator extends SActivator {

    /**
     * The option whose event triggers this activator; it defaults to PLAYER_RIGHT_CLICK_ON.
     */
    private SOptionFeature option;
    private ArrayFeature<String> commands;
    private ArrayFeature<String> playerCommands;
    /**
     * An empty list allows every world.
     */
    private ArrayFeature<String> worlds;
    private UncoloredStringFeature message;
    private UncoloredStringFeature ownerMessage;
    private UncoloredStringFeature cooldownMessage;
    private UncoloredStringFeature requiredPermission;
    private IntegerFeature delay;
    private IntegerFeature chance;
    private IntegerFeature cooldown;
    private IntegerFeature usageModification;
    private IntegerFeature requiredUsage;
    private BooleanFeature cancelEvent;
    private BooleanFeature requiredSneaking;
    private BooleanFeature onlyOwner;

    /** End of the cooldown of each player, in milliseconds. */
    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public FurnitureActivator(FeatureParentInterface parent, String id) {
        super(parent, id);
        reset();
    }

    @KeepMethod
    @Override
    public void reset() {
        // Every integer feature starts empty, which turns its condition or effect off in run;
        // every boolean starts false.
        option = new SOptionFeature(this, Option.PLAYER_RIGHT_CLICK_ON, FeatureSettingsSCore.option, Option.getOptions());
        commands = new ArrayFeature<>(this, FeatureSettingsSCore.commands, 0);
        playerCommands = new ArrayFeature<>(this, FeatureSettingsSCore.playerCommands, 0);
        worlds = new ArrayFeature<>(this, FeatureSettingsSCore.worlds, 0);
        message = new UncoloredStringFeature(this, Optional.empty(), FeatureSettingsSCore.message, false);
        ownerMessage = new UncoloredStringFeature(this, Optional.empty(), FeatureSettingsSCore.ownerMessage, false);
        cooldownMessage = new UncoloredStringFeature(this, Optional.empty(), FeatureSettingsSCore.cooldownMessage, false);
        requiredPermission = new UncoloredStringFeature(this, Optional.empty(), FeatureSettingsSCore.requiredPermission, false);
        delay = new IntegerFeature(this, Optional.empty(), FeatureSettingsSCore.delay);
        chance = new IntegerFeature(this, Optional.empty(), FeatureSettingsSCore.chance);
        cooldown = new IntegerFeature(this, Optional.empty(), FeatureSettingsSCore.cooldown);
        usageModification = new IntegerFeature(this, Optional.empty(), FeatureSettingsSCore.usageModification);
        requiredUsage = new IntegerFeature(this, Optional.empty(), FeatureSettingsSCore.requiredUsage);
        cancelEvent = new BooleanFeature(this, false, FeatureSettingsSCore.cancelEvent, false);
        requiredSneaking = new BooleanFeature(this, false, FeatureSettingsSCore.requiredSneaking, false);
        onlyOwner = new BooleanFeature(this, false, FeatureSettingsSCore.onlyOwner, false);
    }

    @KeepMethod
    @Override
    public List<String> load(SPlugin plugin, ConfigurationSection config, boolean isPremiumLoading) {
        List<String> errors = new ArrayList<>();
        // A missing key, or one that is not a section, gives a single error and leaves every
        // feature at its reset default.
        if (!config.isConfigurationSection(getId())) {
            errors.add("&cERROR, Couldn't load the activator " + getId() + ": it is not a section &7&o" + getParentInfo());
            return errors;
        }
        ConfigurationSection section = config.getConfigurationSection(getId());
        for (FeatureInterface feature : getFeatures()) errors.addAll(feature.load(plugin, section, isPremiumLoading));
        return errors;
    }

    @KeepMethod
    @Override
    public void save(ConfigurationSection config) {
        // The old section is dropped first, so nothing from an earlier save remains under this id.
        config.set(getId(), null);
        ConfigurationSection section = config.createSection(getId());
        for (FeatureInterface feature : getFeatures()) feature.save(section);
    }

    @Override
    public List<FeatureInterface> getFeatures() {
        // Sets the order in which load and save walk the features; a new list is made on each
        // call.
        return new ArrayList<>(Arrays.asList(option, commands, message, delay, chance, requiredPermission, requiredSneaking, playerCommands,
                cooldown, cancelEvent, usageModification, requiredUsage, onlyOwner, ownerMessage, worlds, cooldownMessage));
    }

    @Override
    public FurnitureActivator clone(FeatureParentInterface newParent) {
        // The clone belongs to newParent and gets its own empty cooldown map.
        FurnitureActivator clone = new FurnitureActivator(newParent, getId());
        clone.option = option.clone(clone);
        clone.commands = commands.clone(clone);
        clone.playerCommands = playerCommands.clone(clone);
        clone.worlds = worlds.clone(clone);
        clone.message = message.clone(clone);
        clone.ownerMessage = ownerMessage.clone(clone);
        clone.cooldownMessage = cooldownMessage.clone(clone);
        clone.requiredPermission = requiredPermission.clone(clone);
        clone.delay = delay.clone(clone);
        clone.chance = chance.clone(clone);
        clone.cooldown = cooldown.clone(clone);
        clone.usageModification = usageModification.clone(clone);
        clone.requiredUsage = requiredUsage.clone(clone);
        clone.cancelEvent = cancelEvent.clone(clone);
        clone.requiredSneaking = requiredSneaking.clone(clone);
        clone.onlyOwner = onlyOwner.clone(clone);
        return clone;
    }

    @Override
    public SActivator getBuilder(FeatureParentInterface parent, String id) {
        // Makes a fresh activator with default features for a new id under the given parent.
        return new FurnitureActivator(parent, id);
    }

    @Override
    public SOption getOption() {
        return option.getValue();
    }

    @Override
    public List<String> getCommands() {
        return commands.getValue();
    }

    /**
     * Checks the conditions on the placed piece and the player, then does what the activator
     * says; the commands run after the delay when one is set.
     */
    @Override
    public void run(Object object, EventInfo eventInfo) {
        // The caller must pass a FurniturePlaced; any other object fails this cast.
        FurniturePlaced furniturePlaced = (FurniturePlaced) object;
        Player player = eventInfo.getPlayer().orElse(null);
        UUID owner = furniturePlaced.getData().getOwnerUUID();

        // An empty list allows every world. Otherwise the piece's world name must be in the list,
        // so [world] rejects world_nether.
        if (!worlds.getValue().isEmpty() && !worlds.getValue().contains(furniturePlaced.getLocation().getWorld().getName())) return;
        // Permission and sneaking are checked only when a player triggered the event; without a
        // player, both checks pass.
        if (player != null && requiredPermission.getValue().isPresent() && !player.hasPermission(requiredPermission.getValue().get())) return;
        if (player != null && requiredSneaking.getValue() && !player.isSneaking()) return;
        // onlyOwner fails when there is no player, and also for a piece with no owner, since
        // equals(null) is false.
        if (onlyOwner.getValue() && (player == null || !player.getUniqueId().equals(owner))) return;
        // With requiredUsage set to 3, a piece at usage 2 stops here, while a piece at 3 or more
        // goes on.
        if (requiredUsage.getValue().isPresent() && furniturePlaced.getUsage() < requiredUsage.getValue().get()) return;
        // The cooldown applies only to players; without a player it is skipped.
        if (player != null && cooldown.getValue().isPresent()) {
            long now = System.currentTimeMillis();
            if (cooldowns.getOrDefault(player.getUniqueId(), 0L) > now) {
                cooldownMessage.getValue().ifPresent(msg -> SendMessage.sendMessageNoPlch(player, msg));
                return;
            }
            // Seconds are converted to milliseconds, so a cooldown of 5 at now 1000 stores 6000.
            // The end time is stored before the chance roll, so a failed roll still starts the
            // cooldown.
            cooldowns.put(player.getUniqueId(), now + cooldown.getValue().get() * 1000L);
        }
        // nextInt(100) gives a value from 0 to 99, and the activator goes on only when that value
        // is below chance. So chance 30 passes in 30 of 100 rolls, 0 never passes and 100 or more
        // always passes.
        if (chance.getValue().isPresent() && ThreadLocalRandom.current().nextInt(100) >= chance.getValue().get()) return;

        // The event is cancelled only when its source is Cancellable; other sources are left
        // unchanged.
        if (cancelEvent.getValue() && eventInfo.getEventSource() instanceof Cancellable) ((Cancellable) eventInfo.getEventSource()).setCancelled(true);
        if (usageModification.getValue().isPresent()) {
            // The change is added to the usage, so -1 lowers it by one, and the piece is saved at
            // once.
            furniturePlaced.setUsage(furniturePlaced.getUsage() + usageModification.getValue().get());
            furniturePlaced.save();
        }
        // The triggering player gets message, and the owner gets ownerMessage only while online.
        // When both are the same player, both messages are sent.
        if (player != null) message.getValue().ifPresent(msg -> SendMessage.sendMessageNoPlch(player, msg));
        Player ownerPlayer = owner == null ? null : Bukkit.getPlayer(owner);
        if (ownerPlayer != null) ownerMessage.getValue().ifPresent(msg -> SendMessage.sendMessageNoPlch(ownerPlayer, msg));

        BukkitRunnable runnable = new BukkitRunnable() {
            @Override
            public void run() {
                // The inherited run goes first, then the player commands follow.
                FurnitureActivator.super.run(object, eventInfo);
                if (player == null) return;
                for (String command : playerCommands.getValue()) {
                    // Each player command is dispatched as the triggering player, after its
                    // PlaceholderAPI placeholders are filled for that player.
                    Bukkit.dispatchCommand(player, StringPlaceholder.replacePlaceholderOfPAPI(command, player.getUniqueId()));
                }
            }
        };
        // A delay above zero schedules the runnable. With zero or no delay it runs at once on the
        // calling thread, before run returns.
        if (delay.getValue().orElse(0) > 0) SCore.schedulerHook.runTask(runnable, delay.getValue().get());
        else runnable.run();
    }

    /**
     * Puts this object into the parent group's activators map under its id, replacing any
     * activator with the same id; the parent must be an ActivatorsFeature.
     */
    @Override
    public void reload() {
        ((ActivatorsFeature) getParent()).getActivators().put(getId(), this);
    }

    @Override
    public void openEditor(@NotNull Player player) {
        hehehe.ModelEditManager.getInstance().startEditing(player, this);
    }

    public SOptionFeature getOptionFeature() {
        return option;
    }

    public ArrayFeature<String> getCommandsFeature() {
        return commands;
    }

    /** Furniture activators have no detailed blocks: nothing is drawn at slot 2. */
    public FeatureInterface getSlot2Feature() {
        return null;
    }

    public UncoloredStringFeature getMessage() {
        return message;
    }

    /** None of the options loops, so the editor never asks for it. */
    public FeatureInterface getLoopFeatures() {
        return null;
    }

    /** None of the options has a damage cause, so the editor never asks for it. */
    public FeatureInterface getDamageCauseFeature() {
        return null;
    }

    /** None of the options comes from a command, so the editor never asks for it. */
    public FeatureInterface getCommandFeature() {
        return null;
    }

    public IntegerFeature getDelay() {
        return delay;
    }

    public IntegerFeature getChance() {
        return chance;
    }

    /** Nothing is drawn at slot 11. */
    public FeatureInterface getSlot11Feature() {
        return null;
    }

    public UncoloredStringFeature getRequiredPermission() {
        return requiredPermission;
    }

    public BooleanFeature getRequiredSneaking() {
        return requiredSneaking;
    }

    public ArrayFeature<String> getPlayerCommands() {
        return playerCommands;
    }

    public IntegerFeature getCooldown() {
        return cooldown;
    }

    public BooleanFeature getCancelEvent() {
        return cancelEvent;
    }

    public IntegerFeature getUsageModification() {
        return usageModification;
    }

    public IntegerFeature getRequiredUsage() {
        return requiredUsage;
    }

    public BooleanFeature getOnlyOwner() {
        return onlyOwner;
    }

    public UncoloredStringFeature getOwnerMessage() {
        return ownerMessage;
    }

    public ArrayFeature<String> getWorlds() {
        return worlds;
    }

    public UncoloredStringFeature getCooldownMessage() {
        return cooldownMessage;
    }
}
