/*
 * Keeps a list of entities whose persistent data holds an MF-CHEST string and hides them from
 * players. trackEntity hides each such entity from everyone online when it is added.
 * hideTrackedFrom replays the whole list for one player, which covers players who were offline at
 * that moment. trackAllWorldEntities and trackEntities only feed entities through trackEntity, so
 * the same key check applies. One shared instance comes from getInstance.
 */
package hehehe;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.score.SCore;
import com.solviren.score.usedapi.AllWorldManager;
import com.solviren.score.utils.writer.NameSpaceKeyWriterReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ChestEntityTracker {

    private List<Entity> hiddenEntities = new ArrayList<Entity>();

    private static ChestEntityTracker instance;
    /**
     * Entities without the key are skipped; tracking the same entity twice stores it twice.
     */
    public void trackEntity(Entity entity){
        Optional<String> mainId = NameSpaceKeyWriterReader.readString(SCore.plugin, entity.getPersistentDataContainer(), "MF-CHEST");
        if (!mainId.isPresent()) return;
        hiddenEntities.add(entity);
        Collection<? extends Player> players = Bukkit.getServer().getOnlinePlayers();
        for (Player player : players) {
            player.hideEntity(MyFurniture.plugin, entity);
        }
   }

    /**
     * Only the list changes; players who already have the entity hidden are not touched here.
     */
    public void untrackEntity(Entity entity){
        hiddenEntities.remove(entity);
    }

    public List<Entity> getTrackedEntities(){
        return hiddenEntities;
    }

    public void trackAllWorldEntities() {
        for(String worldStr : AllWorldManager.getWorlds()) {
            Optional<World> worldOpt = AllWorldManager.getWorld(worldStr);
            if(!worldOpt.isPresent())continue;
            World world = worldOpt.get();
            world.getEntities().forEach(this::trackEntity);
        }
    }

    public void trackEntities(List<Entity> entities){
        for(Entity entity : entities){
            trackEntity(entity);
        }
    }

    public void untrackEntities(List<Entity> entities){
        hiddenEntities.removeAll(entities);
    }

    public void hideTrackedFrom(Player player){
        for(Entity entity : hiddenEntities){
            player.hideEntity(MyFurniture.plugin, entity);
        }
    }

    public static ChestEntityTracker getInstance(){
        if (instance == null) instance = new ChestEntityTracker();
        return instance;
    }

}
