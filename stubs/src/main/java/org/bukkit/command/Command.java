// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.command;

import java.util.List;

public abstract class Command {
    private final String name;
    private String usageMessage, permission;
    private List<String> aliases = List.of();

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/" + name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() { return name; }
    public String getUsage() { return usageMessage; }
    public Command setUsage(String usage) { this.usageMessage = usage; return this; }
    public List<String> getAliases() { return aliases; }
    public Command setAliases(List<String> aliases) { this.aliases = List.copyOf(aliases); return this; }
    public void setPermission(String permission) { this.permission = permission; }

    /** True when no permission is needed or the sender has it; tells the sender otherwise. */
    public boolean testPermission(CommandSender target) {
        // Bukkit also waives an empty permission and accepts any one of several ';'-separated
        // ones; this does neither.
        if (permission == null || target.hasPermission(permission)) return true;
        target.sendMessage("I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
        return false;
    }
}
