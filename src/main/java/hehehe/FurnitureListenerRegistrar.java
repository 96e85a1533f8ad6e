/*
 * Registers the plugin's ten event listeners with the server's plugin manager, each as a new
 * instance owned by the stored plugin. init must come first, since registerListeners reads the
 * plugin field that init sets. Each further call to registerListeners adds another set of listener
 * instances, so the same events would be handled once per set.
 */
package hehehe;

import com.solviren.myfurniture.MyFurniture;

public class FurnitureListenerRegistrar {
    private static FurnitureListenerRegistrar instance;
    private MyFurniture plugin;

    public void init(MyFurniture main) {
        this.plugin = main;
        registerListeners();
    }

    public void registerListeners() {
        plugin.getServer().getPluginManager().registerEvents(new FurnitureInteractListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new HotbarScrollListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new GuiInputListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureViewListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new ResourcePackJoinListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new VersionCheckListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new PlayerQuitListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureBreakListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurniturePlaceListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureLeftClickListener(), plugin);
    }

    /**
     * Created on first call; init is not run here, so callers must still call it once.
     */
    public static FurnitureListenerRegistrar getInstance() {
        if(instance == null) {
            instance = new FurnitureListenerRegistrar();
        }
        return instance;
    }
}
