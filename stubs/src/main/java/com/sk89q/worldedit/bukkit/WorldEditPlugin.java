// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.WorldEdit;
import org.bukkit.plugin.java.JavaPlugin;

/** The WorldEdit plug-in as the server lists it (present so plug-ins can find it by name). */
public class WorldEditPlugin extends JavaPlugin {
    public WorldEdit getWorldEdit() { return WorldEdit.getInstance(); }
}
