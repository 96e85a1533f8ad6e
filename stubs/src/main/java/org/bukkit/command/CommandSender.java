// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    String getName();
    boolean isOp();
    boolean hasPermission(String name);
}
