/*
 * When an operator joins while the version-check setting is on, looks up the latest published
 * version and sends an op-only message if it differs from the running plugin's version.
 */
package hehehe;

import com.solviren.myfurniture.MyFurniture;
import com.solviren.myfurniture.configs.GeneralConfig;
import com.solviren.score.utils.CheckVersionSpigot;
import com.solviren.score.utils.messages.SendMessage;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class VersionCheckListener implements Listener{

    @EventHandler
    public void onPlayerJoinCheckVersion(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        // Both tests must pass: players who are not operators, and every player when the setting
        // is off, skip the lookup.
        if (p.isOp() && GeneralConfig.getInstance().getBooleanSetting(GeneralConfig.Setting.checkVersionMsg.name())) {
            try{
                String latestVersion = CheckVersionSpigot.getVersionOf("79024");
                // A null result means no version was obtained, and nothing is sent.
                if (latestVersion != null) {
                    String currentVersion = MyFurniture.getInstance().getDescription().getVersion();
                    // Compares the strings exactly, so any difference, newer or older, sends the
                    // message.
                    if (!latestVersion.equals(currentVersion)) {
                        SendMessage.sendMessageNoPlch(p, MyFurniture.getInstance().getNameDesign() + " &8(&cOnly for op&8)  &7Your version of MyFurniture is out of date. &8(&7Current: &6" + currentVersion + "&8)"
                        + " &8(&7Latest: &a" + latestVersion + "&8) &7Update your plugin for the latest features / bug fixes / better performance !");
                    }
                }
            } catch (Exception err) {
                // Any failure in the lookup or the message is printed, and the join goes on.
                err.printStackTrace();
            }
        }
    }

}
