// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.splugin;

import com.solviren.score.SCore;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A plug-in of the maker's: creating it hooks the core library to it (its plug-in, its scheduler,
 * and whether WorldEdit and WorldGuard are there).
 */
public abstract class SPlugin extends JavaPlugin {

    public SPlugin() {
        SCore.hook(this);
    }
}
