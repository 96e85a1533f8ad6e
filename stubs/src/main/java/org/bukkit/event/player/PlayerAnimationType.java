// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event.player;

public enum PlayerAnimationType { ARM_SWING, OFF_ARM_SWING }
