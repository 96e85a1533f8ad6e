/*
 * Turns a furniture break event into a PLAYER_BREAK activation of the piece that was broken.
 */
package hehehe;

import com.solviren.myfurniture.api.events.FurnitureBreakEvent;
import com.solviren.myfurniture.furniture.activators.Option;
import com.solviren.score.sobject.sactivator.EventInfo;

import java.util.Optional;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class FurnitureBreakListener implements Listener {

    @EventHandler
    public static void onFurnitureBreak(FurnitureBreakEvent e) {
        EventInfo eventInfo = new EventInfo(e);
        // Uses ofNullable because the event may carry no player; activate then skips the
        // permission check and the player placeholders.
        eventInfo.setPlayer(Optional.ofNullable(e.getPlayer()));
        eventInfo.setOption(Option.PLAYER_BREAK);

        FurnitureActivationHandler.getInstance().activate(e.getFurniturePlaced(), eventInfo);
    }
}
