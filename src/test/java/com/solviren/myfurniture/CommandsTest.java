/*
 * Tests run mf commands as Steve or the console on the test server from ServerTestBase, then check
 * printed output, counts of ITEM_DISPLAY entities and the pieces found at block coordinates.
 */
package com.solviren.myfurniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

/** The mf commands that place and change furniture, and the placeholder. */
class CommandsTest extends ServerTestBase {

    @Test
    void wePlaceFillsTheSelectionAndFiresThePlaceEvent() {
        steve();
        // The selection runs z 3 to 5 at x 0, y 64: one piece and one place event per block, so
        // three displays and three placed lines.
        String printed = place("table", 3, 5);
        assertEquals(3, entities(EntityType.ITEM_DISPLAY).size());
        for (int z = 3; z <= 5; z++) assertEquals("table", pieceAt(0, 64, z).getFurnitureId());
        assertEquals(3, countLines(printed, "[Server] placed"));
        assertTrue(run("Steve: /mf we-place nothing").contains("Please select a valid MyFurniture"));
        run("quit Steve", "join Alex");
        // Alex has made no selection, so the command stops before placing anything.
        assertTrue(run("Alex: /mf we-place table").contains("Please make a region selection first"));
    }

    @Test
    void weReplaceSwapsFurnitureOrBlocks() {
        steve();
        place("stool", 3, 4);
        // The display count stays 2, so each stool is removed as its table is placed.
        assertTrue(run("Steve: /mf we-replace stool table").contains("2 furniture replaced"));
        assertEquals("table", pieceAt(0, 64, 3).getFurnitureId());
        assertEquals(2, entities(EntityType.ITEM_DISPLAY).size());

        run("select Steve 0 63 3 0 63 4");
        // Block replacement: the stone below becomes air and a stool stands at each of those
        // blocks.
        assertTrue(run("Steve: /mf we-replace stone stool").contains("2 furniture replaced"));
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(0, 63, 3).getType());
        assertEquals("stool", pieceAt(0, 63, 4).getFurnitureId());
    }

    @Test
    void wgFillRegionFollowsThePercentageTable() throws IOException {
        run("region world hall 0 64 0 3 64 3");
        run("/mf wg-fill-region world hall table:100");
        // The region covers x 0 to 3 and z 0 to 3 at y 64, 16 blocks, so table:100 gives 16
        // displays.
        assertEquals(16, entities(EntityType.ITEM_DISPLAY).size());
        run("/mf wg-fill-region world hall glass:100");
        assertEquals(Material.GLASS, Bukkit.getWorld("world").getBlockAt(2, 64, 2).getType());
        // After the glass fill the display count is still 16.
        assertEquals(16, entities(EntityType.ITEM_DISPLAY).size());

        // Error cases: percentages totalling 90, an unknown id, a non-number, no colon, an unknown
        // world, an unknown region, and paper, which is refused as not valid.
        assertTrue(run("/mf wg-fill-region world hall glass:50,table:40").contains("total for the percentages of 100"));
        assertTrue(run("/mf wg-fill-region world hall glass:50,nothing:50").contains("valid material or MyFurnitureID"));
        assertTrue(run("/mf wg-fill-region world hall glass:x").contains("valid number for the percentage"));
        assertTrue(run("/mf wg-fill-region world hall glass").contains("valid percentage"));
        assertTrue(run("/mf wg-fill-region nowhere hall glass:100").contains("valid world"));
        assertTrue(run("/mf wg-fill-region world hal glass:100").contains("valid region"));
        assertTrue(run("/mf wg-fill-region world hall paper:100").contains("valid material or MyFurnitureID"));

        // A furniture that is not aligned is placed on its block when no player places it.
        writeFile("furniture/lamp.yml", "displayFeatures: {aligned: false}\n");
        // The reload picks up the rewritten lamp.yml before the fill.
        run("reload", "/mf wg-fill-region world hall lamp:100");
        assertEquals("lamp", pieceAt(1, 64, 2).getFurnitureId());
    }

    @Test
    void theCommandsPlaceNoMoreThanTheSettingAllows() throws IOException {
        writeFile("config.yml", "settings:\n  maxFurniturePlacedUsingCommand: 2\n");
        run("reload");
        steve();
        // With the limit at 2, three blocks are asked for and two displays result.
        assertTrue(place("table", 3, 5).contains("can't place more than 2"));
        assertEquals(2, entities(EntityType.ITEM_DISPLAY).size());
    }

    @Test
    void modificationSetsAndAddsUsageAndVariables() {
        steve();
        place("table", 3, 3);
        // Set to 5, then add -2, gives 3; the decimal coordinates 0.9 64.2 3.5 still reach block 0
        // 64 3.
        run("/mf modification set usage world 0 64 3 5", "/mf modification modification usage world 0.9 64.2 3.5 -2");
        assertEquals(3, pieceAt(0, 64, 3).getUsage());

        // Count is set to 10 and then count is raised by 2.5, giving Count 12.5, so the variable
        // names match regardless of case.
        run("/mf modification set variable world 0 64 3 Count 10", "/mf modification modification variable world 0 64 3 count 2.5");
        // Every word after the name forms the value, here a b.
        assertTrue(run("/mf modification set variable world 0 64 3 note a b").contains("has been updated to a b"));
        FurniturePlaced piece = pieceAt(0, 64, 3);
        assertEquals("12.5", piece.getData().getVariables().get("Count"));
        // The data is kept on the entity: a piece made again from it has it.
        assertEquals("a b", new FurniturePlaced(piece.getEntity()).getData().getVariables().get("note"));
        // Adding 1 to the non-numeric value a b leaves it as a b.
        assertTrue(run("/mf modification modification variable world 0 64 3 note 1").contains("updated to a b"));
    }

    @Test
    void modificationTellsWhatIsWrong() {
        steve();
        place("table", 3, 3);
        // The update type add is refused, while set and modification are accepted.
        assertTrue(run("Steve: /mf modification add usage world 0 64 3 1").contains("update type is not valid"));
        assertTrue(run("Steve: /mf modification set colour world 0 64 3 1").contains("variable or usage"));
        assertTrue(run("Steve: /mf modification set usage nowhere 0 64 3 1").contains("not a valid world"));
        assertTrue(run("Steve: /mf modification set usage world a 64 3 1").contains("x a is not a valid number"));
        assertTrue(run("Steve: /mf modification set usage world 0 64 3 many").contains("usage many is not a number"));
        assertTrue(run("Steve: /mf modification set variable world 0 64 3 name").contains("value is not specified"));
        // Block 0 64 9 holds no piece.
        assertTrue(run("Steve: /mf modification set usage world 0 64 9 1").contains("is not an executable block"));
        assertTrue(run("Steve: /mf modification set usage world").contains("insufficient arguments"));
        // Errors from the console go to the log.
        assertTrue(run("/mf modification set usage world 0 64 9 1").contains("[SEVERE]"));
    }

    @Test
    void placeholderReadsAVariableOfThePieceOnABlock() {
        steve();
        place("table", 3, 3);
        run("/mf modification set variable world 0 64 3 Color red");
        // The point 0.7,64.9,3.2 falls in block 0 64 3, and color finds the variable set as Color.
        assertEquals("red", run("papi Steve %myfurniture_variables_furniture:0.7,64.9,3.2,world_variable:color%").trim());
        assertEquals("No variable found", run("papi Steve %myfurniture_variables_furniture:0,64,3,world_variable:size%").trim());
        assertEquals("No Furniture found", run("papi Steve %myfurniture_variables_furniture:0,64,4,world_variable:color%").trim());
        assertEquals("Invalid world", run("papi Steve %myfurniture_variables_furniture:0,64,3,nowhere_variable:color%").trim());
        // A point at x -0.2 lies in block -1, where no piece stands.
        assertEquals("No Furniture found", run("papi Steve %myfurniture_variables_furniture:-0.2,64,3,world_variable:color%").trim());

        FurniturePlacedManager manager = FurniturePlacedManager.getInstance();
        // An unknown placeholder name gives an empty result, while variables_furniture with
        // malformed arguments throws.
        assertNull(manager.getPlaceholderValue(Bukkit.getPlayer("Steve"), "other").orElse(null));
        assertThrows(RuntimeException.class, () -> manager.getPlaceholderValue(Bukkit.getPlayer("Steve"), "variables_furniture:0,64,3,world"));
        assertThrows(RuntimeException.class, () -> manager.getPlaceholderValue(Bukkit.getPlayer("Steve"), "variables_furniture:0,64,world_variable:color"));
        // Braces are placeholders resolved first.
        run("/mf modification set variable world 0 64 3 red yes");
        // The inner placeholder reads color and gives red, so the outer one reads the variable
        // red, which was just set to yes.
        assertEquals("yes", manager.getPlaceholderValue(Bukkit.getPlayer("Steve"), "variables_furniture:0,64,3,world_variable:{myfurniture_variables_furniture:0,64,3,world_variable:color}").get());
    }

    /**
     * A line counts only when, once trimmed, it equals the part exactly; a longer line that merely
     * contains the part is not counted.
     */
    private static int countLines(String text, String part) {
        int count = 0;
        for (String line : text.split("\n")) if (line.trim().equals(part)) count++;
        return count;
    }
}
