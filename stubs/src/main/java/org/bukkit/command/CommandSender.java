// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import org.bukkit.Server;

public interface CommandSender extends Audience {
    void sendMessage(String message);

    default void sendMessage(String... messages) { for (String m : messages) sendMessage(m); }

    @Override void sendMessage(Component message);

    String getName();
    boolean isOp();
    void setOp(boolean value);
    boolean hasPermission(String name);
    Server getServer();
}
