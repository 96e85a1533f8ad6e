// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemDisplay extends Display {
    public enum ItemDisplayTransform { NONE, THIRDPERSON_LEFTHAND, THIRDPERSON_RIGHTHAND, FIRSTPERSON_LEFTHAND, FIRSTPERSON_RIGHTHAND, HEAD, GUI, GROUND, FIXED }

    private ItemStack itemStack = new ItemStack(Material.AIR);

    public ItemDisplay(Location location) { super(EntityType.ITEM_DISPLAY, location); }

    public ItemStack getItemStack() { return itemStack.clone(); }
    public void setItemStack(ItemStack item) { this.itemStack = item == null ? new ItemStack(Material.AIR) : item.clone(); }
    /**
     * Only records the transform in the inherited settings map, unlike Paper, where it changes how
     * the item is drawn.
     */
    public void setItemDisplayTransform(ItemDisplayTransform transform) { settings.put("itemDisplayTransform", transform); }
}
