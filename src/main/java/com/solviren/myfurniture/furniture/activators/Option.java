package com.solviren.myfurniture.furniture.activators;

import com.solviren.score.sobject.sactivator.SOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The events a furniture activator answers to.
 */
public enum Option implements SOption {

    PLAYER_ALL_CLICK_ON,
    PLAYER_RIGHT_CLICK_ON,
    PLAYER_SCROLL_DOWN_BY_TARGETING,
    PLAYER_PLACE,
    PLAYER_BREAK;

    @Override
    public String getName() {
        return name();
    }

    @Override
    public boolean isLoopOption() {
        // No option repeats on a loop.
        return false;
    }

    public static List<SOption> getOptions() {
        // A new list on each call, so a caller may add to or remove from it without affecting
        // other callers.
        return new ArrayList<>(Arrays.asList(values()));
    }

    /**
     * Every option is done by a player.
     */
    public static List<SOption> getOptWithPlayer() {
        return getOptions();
    }

    /**
     * Every option happens on a placed piece, which has an owner.
     */
    public static List<SOption> getOptionWithoutOwner() {
        return new ArrayList<>();
    }

    public static List<SOption> getOptWithDamageCause() {
        return new ArrayList<>();
    }

    public static List<SOption> getOptWithCommand() {
        return new ArrayList<>();
    }
}
