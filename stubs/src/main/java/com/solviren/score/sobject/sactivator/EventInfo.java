// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject.sactivator;

import com.solviren.score.features.custom.activators.activator.SActivator;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EventInfo {

    private final Event eventSource;
    private Optional<Player> player = Optional.empty();
    private SOption option;
    private final List<String> whitelistActivatorsId = new ArrayList<>();
    private final List<SActivator> whitelistActivators = new ArrayList<>();

    public EventInfo(Event eventSource) {
        this.eventSource = eventSource;
    }

    public Event getEventSource() {
        return eventSource;
    }

    public Optional<Player> getPlayer() {
        return player;
    }

    public void setPlayer(Optional<Player> player) {
        this.player = player;
    }

    public SOption getOption() {
        return option;
    }

    public void setOption(SOption option) {
        this.option = option;
    }

    public List<String> getWhitelistActivatorsId() {
        return whitelistActivatorsId;
    }

    public List<SActivator> getWhitelistActivators() {
        return whitelistActivators;
    }
}
