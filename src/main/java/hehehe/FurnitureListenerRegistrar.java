package hehehe;

import com.solviren.myfurniture.MyFurniture;

public class FurnitureListenerRegistrar {
    private static FurnitureListenerRegistrar instance;
    private MyFurniture plugin;

    /**
     * Must run before registerListeners, which uses the stored plugin.
     */
    public void init(MyFurniture main) {
        this.plugin = main;
        registerListeners();
    }

    /**
     * Each call registers new listener instances, so calling it twice makes every event handled
     * twice.
     */
    public void registerListeners() {
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener1(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener2(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new GuiInputListener(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener4(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener5(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener6(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener7(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener8(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener9(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new FurnitureListener10(), plugin);
    }

    public static FurnitureListenerRegistrar getInstance() {
        if(instance == null) {
            instance = new FurnitureListenerRegistrar();
        }
        return instance;
    }
}
