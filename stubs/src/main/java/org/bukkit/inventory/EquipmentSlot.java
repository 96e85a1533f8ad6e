// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.inventory;

public enum EquipmentSlot { HAND, OFF_HAND, FEET, LEGS, CHEST, HEAD, BODY }
