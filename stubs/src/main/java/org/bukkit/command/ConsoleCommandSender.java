// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
