// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** Permissions a plug-in grants or denies a player. */
public class PermissionAttachment {
    private final Plugin plugin;
    private final Player permissible;
    private final Map<String, Boolean> permissions = new LinkedHashMap<>();

    public PermissionAttachment(Plugin plugin, Player permissible) { this.plugin = plugin; this.permissible = permissible; }

    public Plugin getPlugin() { return plugin; }
    public Player getPermissible() { return permissible; }
    public Map<String, Boolean> getPermissions() { return new LinkedHashMap<>(permissions); }
    public void setPermission(String name, boolean value) { permissions.put(name.toLowerCase(Locale.ROOT), value); }
    public void unsetPermission(String name) { permissions.remove(name.toLowerCase(Locale.ROOT)); }
    public boolean remove() { return permissible.removeAttachment(this); }
}
