// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.splugin;

import com.solviren.score.SCore;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class SPlugin extends JavaPlugin {

    public SPlugin() {
        SCore.hook(this);
    }
}
