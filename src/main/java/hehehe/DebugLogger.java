/*
 * Sends a debug text to the online player named "DebugViewer", ignoring any exception, such as
 * when that player is offline.
 */
package hehehe;

import org.bukkit.Bukkit;

public class DebugLogger {

    private static final boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void sendDebug(String arg) {
        try {
            Bukkit.getPlayer("DebugViewer").sendMessage(arg);
        } catch (Exception e) {
        }

    }
}
