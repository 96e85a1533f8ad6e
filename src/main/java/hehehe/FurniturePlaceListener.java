/*
 * Turns a furniture place event into a PLAYER_PLACE activation of the piece that was just placed.
 */
package hehehe;

import com.solviren.myfurniture.api.events.FurniturePlaceEvent;
import com.solviren.myfurniture.furniture.activators.Option;
import com.solviren.score.sobject.sactivator.EventInfo;

import java.util.Optional;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class FurniturePlaceListener implements Listener {

    @EventHandler
    public static void onFurniturePlace(FurniturePlaceEvent e) {
        EventInfo eventInfo = new EventInfo(e);
        // Uses ofNullable because the event may carry no player; activate then skips the
        // permission check and the player placeholders.
        eventInfo.setPlayer(Optional.ofNullable(e.getPlayer()));
        eventInfo.setOption(Option.PLAYER_PLACE);

        FurnitureActivationHandler.getInstance().activate(e.getFurniturePlaced(), eventInfo);
    }
}
