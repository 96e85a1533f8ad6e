// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.block;

/**
 * Bukkit also has diagonal faces.
 */
public enum BlockFace { NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF }
