/*
 * Tests drive the editor menus by clicking slots and typing chat, then read the saved YAML and the
 * loaded Furniture; they also fire click events straight at an open menu and use the placed-pieces
 * menu.
 */
package com.solviren.myfurniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solviren.myfurniture.furniture.Furniture;
import com.solviren.myfurniture.furniture.FurnitureManager;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;

import hehehe.FurnitureEditor;
import hehehe.FurniturePlacedEditor;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

/** The in-game editors of the furniture and of the placed pieces. */
class EditorTest extends ServerTestBase {

    @Test
    void editingAFurnitureSavesItsFile() {
        Player steve = steve();
        // The menu lists stool then table; the table's editor, then its display settings.
        run("Steve: /mf editor", "click Steve 1", "click Steve 9", "click Steve 2", "click Steve 1");
        // A non-number typed for the scale is refused; the next message, 2.5, is taken, and slot
        // 26 leads back to the furniture editor.
        assertTrue(run("Steve: big").contains("is not a valid number"));
        run("Steve: 2.5", "click Steve 26");
        assertTrue(steve.getOpenInventory().getTopInventory().getHolder() instanceof FurnitureEditor);

        // The activators, the second one (all), its commands typed as a command, saved.
        run("click Steve 26", "click Steve 1", "click Steve 1", "Steve: /score interact say hi,say bye", "click Steve 53", "click Steve 8");
        // The editors work on a copy: the loaded table changes only when it is saved.
        assertEquals(1.0, FurnitureManager.getInstance().getLoadedObjectWithID("table").get().getDisplayFeatures().getScale().getValue().get());
        assertTrue(run("click Steve 53").contains("Saved."));

        // The saved file holds the new scale, aligned false, and the typed commands split at the
        // comma into two entries.
        YamlConfiguration file = YamlConfiguration.loadConfiguration(new File(PLUGIN_FOLDER, "furniture/table.yml"));
        assertEquals(2.5, file.getDouble("displayFeatures.scale"));
        assertFalse(file.getBoolean("displayFeatures.aligned"));
        assertEquals(List.of("say hi", "say bye"), file.getStringList("activators.all.commands"));
        // After the save the loaded table carries the same scale and commands as the file.
        Furniture table = FurnitureManager.getInstance().getLoadedObjectWithID("table").get();
        assertEquals(2.5, table.getDisplayFeatures().getScale().getValue().get());
        assertEquals(List.of("say hi", "say bye"), table.getActivators().getActivators().get("all").getCommands());
    }

    @Test
    void aShiftClickInTheOwnInventoryCannotMoveAnItemIntoAMenu() {
        Player steve = steve();
        run("Steve: /mf editor", "click Steve 1");
        assertTrue(steve.getOpenInventory().getTopInventory().getHolder() instanceof FurnitureEditor);
        // Slot indexes from the top inventory's size upward fall in the player's own inventory, so
        // size plus 10 is a slot there.
        int ownSlot = steve.getOpenInventory().getTopInventory().getSize() + 10;
        InventoryClickEvent shift = new InventoryClickEvent(steve.getOpenInventory(), ownSlot, ClickType.SHIFT_LEFT);
        Bukkit.getPluginManager().callEvent(shift);
        // The shift-click from the player's own inventory is cancelled, while the plain left click
        // on the same slot is let through.
        assertTrue(shift.isCancelled());
        InventoryClickEvent plain = new InventoryClickEvent(steve.getOpenInventory(), ownSlot, ClickType.LEFT);
        Bukkit.getPluginManager().callEvent(plain);
        assertFalse(plain.isCancelled());
    }

    @Test
    void thePlacedMenuTeleportsToAPiece() {
        Player steve = steve();
        place("table", 6, 6);
        FurniturePlaced piece = pieceAt(0, 64, 6);
        run("Steve: /mf placed", "click Steve 0");
        assertTrue(steve.getOpenInventory().getTopInventory().getHolder() instanceof FurniturePlacedEditor);
        // Slot 0 of the placed editor moves Steve onto the piece's exact location.
        run("click Steve 0");
        assertEquals(piece.getLocation().toVector(), steve.getLocation().toVector());
    }
}
