// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
