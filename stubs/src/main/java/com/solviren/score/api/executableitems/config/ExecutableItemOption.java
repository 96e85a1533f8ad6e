// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.api.executableitems.config;

import com.solviren.score.sobject.sactivator.SOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The events an executable item's activator answers to. */
public enum ExecutableItemOption implements SOption {
    PLAYER_ALL_CLICK,
    PLAYER_RIGHT_CLICK,
    PLAYER_LEFT_CLICK,
    PLAYER_CONSUME,
    PLAYER_BREAK_BLOCK,
    PLAYER_PLACE_BLOCK,
    PLAYER_EQUIP_ARMOR,
    LOOP;

    public String getName() {
        return name();
    }

    public boolean isLoopOption() {
        return this == LOOP;
    }

    public static List<SOption> getOptions() {
        return new ArrayList<SOption>(Arrays.asList(values()));
    }
}
