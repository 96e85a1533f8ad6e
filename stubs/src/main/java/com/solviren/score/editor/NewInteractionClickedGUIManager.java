// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.editor;

import org.bukkit.entity.Player;

public class NewInteractionClickedGUIManager<T> {

    public T gui;
    public Player player;
    public String decoloredName;
    public String message;

    public NewInteractionClickedGUIManager(T gui, Player player, String decoloredName) {
        this.gui = gui;
        this.player = player;
        this.decoloredName = decoloredName;
    }
}
