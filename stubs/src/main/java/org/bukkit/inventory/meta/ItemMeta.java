// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.NamespacedKey;

/** An item's name, lore and model. The real API has an interface. */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private NamespacedKey itemModel;

    public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
    /** The display name, "" when it has none. */
    public String getDisplayName() { return displayName == null ? "" : displayName; }
    public void setDisplayName(String name) { this.displayName = name; }
    public boolean hasLore() { return lore != null && !lore.isEmpty(); }
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    public boolean hasItemModel() { return itemModel != null; }
    public NamespacedKey getItemModel() { return itemModel; }
    public void setItemModel(NamespacedKey itemModel) { this.itemModel = itemModel; }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.lore = getLore();
            return copy;
        } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }
}
