// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
