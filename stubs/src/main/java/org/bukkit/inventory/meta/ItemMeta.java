// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;

/** An item's name, lore, model and persistent data. The real API has an interface. */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private NamespacedKey itemModel;
    private Integer customModelData;
    private PersistentDataContainer persistentData = new PersistentDataContainer();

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
    public boolean hasCustomModelData() { return customModelData != null; }
    public int getCustomModelData() { return customModelData == null ? 0 : customModelData; }
    public void setCustomModelData(Integer data) { this.customModelData = data; }
    public PersistentDataContainer getPersistentDataContainer() { return persistentData; }

    /** Stand-in: true when nothing is set (an item with such meta has no item meta). */
    public boolean isEmpty() { return displayName == null && lore == null && itemModel == null && customModelData == null && persistentData.isEmpty(); }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            copy.persistentData = new PersistentDataContainer();
            persistentData.copyTo(copy.persistentData, true);
            return copy;
        } catch (CloneNotSupportedException e) { throw new Error(e); }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && Objects.equals(itemModel, m.itemModel) && Objects.equals(customModelData, m.customModelData)
                && persistentData.equals(m.persistentData);
    }

    @Override public int hashCode() { return Objects.hash(displayName, lore, itemModel, customModelData, persistentData); }

    @Override
    public String toString() {
        return "ItemMeta{" + (displayName != null ? "name=" + displayName : "") + (lore != null ? " lore=" + lore : "")
                + (itemModel != null ? " model=" + itemModel : "") + (customModelData != null ? " cmd=" + customModelData : "")
                + (persistentData.isEmpty() ? "" : " pdc=" + persistentData) + "}";
    }
}
