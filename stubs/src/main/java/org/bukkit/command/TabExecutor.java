// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
