/*
 * Drives a running server through console lines and checks how placed furniture answers a player's
 * clicks, hotbar scrolls and the view task. Each test first places pieces with place along z at x
 * 0, so Steve, standing at 0.5 64 0.5 and looking south, targets the table at z 3; turning his yaw
 * to 180 makes him face away for the negative cases. Activator commands print "[Server] ..."
 * lines, so results are read from the text that run returns, and piece state from pieceAt and the
 * world's entities.
 */
package com.solviren.myfurniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;

import hehehe.ItemDisplayFurniture;

import java.io.IOException;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Right and left clicks, the hotbar scroll and the view task, on pieces placed with we-place. */
class InteractionTest extends ServerTestBase {

    @Test
    void rightClickSeatsOpensTheSharedChestAndRunsBothActivators() throws InterruptedException {
        Player steve = steve();
        place("table", 3, 3);
        String printed = run("right Steve");
        // The all-click activator's line comes before the right-click one, so one click fires
        // both, in that order.
        assertTrue(printed.indexOf("[Server] all click by Steve") < printed.indexOf("[Server] right click by Steve"));
        // Sitting mounts Steve on a text display entity, and the open inventory's holder is the
        // chest minecart that holds the table's storage.
        assertEquals(EntityType.TEXT_DISPLAY, steve.getVehicle().getType());
        assertEquals(EntityType.CHEST_MINECART, steve.getOpenInventory().getTopInventory().getHolder() instanceof org.bukkit.entity.Entity e ? e.getType() : null);

        // A click within the cooldown is ignored; after it the same chest opens again.
        run("tp Steve 0.5 64 0.5 0 30");
        // This click follows the first one at once, so it falls inside the cooldown and no
        // activator runs.
        assertFalse(run("rightentity Steve").contains("right click by"));
        // The pause has to outlast ClickCooldownManager.COOLDOWN_MILLIS for the next click to
        // count.
        Thread.sleep(300);
        assertTrue(run("tp Steve 0.5 64 0.5 0 30", "rightentity Steve").contains("right click by Steve"));
        // Reopening reuses the chest minecart spawned by the first click instead of adding
        // another.
        assertEquals(1, entities(EntityType.CHEST_MINECART).size());
        assertFalse(run("tp Steve 0.5 64 0.5 180 30", "right Steve").contains("click by"));
    }

    @Test
    void scrollingDownAtAPieceRunsItsActivator() {
        steve();
        place("table", 3, 3);
        // Moving from slot 2 to 3, and wrapping from 8 to 0, count as scrolling down; the reverse
        // moves and any scroll while facing away do not.
        assertTrue(run("hotbar Steve 2 3").contains("scroll by Steve"));
        assertTrue(run("hotbar Steve 8 0").contains("scroll by Steve"));
        assertFalse(run("hotbar Steve 3 2").contains("scroll by"));
        assertFalse(run("hotbar Steve 0 8").contains("scroll by"));
        assertFalse(run("tp Steve 0.5 64 0.5 180 30", "hotbar Steve 2 3").contains("scroll by"));
    }

    @Test
    void leftClicksBreakThePieceAfterClickToBreakClicks() {
        steve();
        place("table", 3, 3);
        // clickToBreak is 2 in table.yml, so the first left click only runs the all-click
        // activator and leaves the item display in place.
        String first = run("left Steve");
        assertTrue(first.contains("all click by Steve"));
        assertFalse(first.contains("broken"));
        assertEquals(1, entities(EntityType.ITEM_DISPLAY).size());
        // The second click breaks the piece: the break activator runs, the item display is removed
        // and no piece is left at 0 64 3.
        assertTrue(run("left Steve").contains("broken by Steve"));
        assertEquals(0, entities(EntityType.ITEM_DISPLAY).size());
        assertNull(pieceAt(0, 64, 3));
    }

    @Test
    void onlyClicksOfTheLastTwoSecondsCount() {
        steve();
        place("table", 3, 3);
        ItemDisplayFurniture creation = (ItemDisplayFurniture) pieceAt(0, 64, 3).getCreation();
        // A click 2.5 seconds old lies outside the two-second window. The call drops it and
        // records the current click, which leaves one click, fewer than the two needed, so it
        // gives false; the next call makes two recent clicks and gives true.
        creation.getClickTimestamps().add(System.currentTimeMillis() - 2500);
        assertFalse(creation.shouldBreakAfterClicks());
        assertEquals(1, creation.getClickTimestamps().size());
        assertTrue(creation.shouldBreakAfterClicks());
    }

    @Test
    void theViewTaskShowsOnlyTheNearestPieces() throws IOException {
        Player steve = steve();
        // The player file is read on join, so Steve quits and joins again for renderDistance 1 to
        // apply; with it, the test expects one piece to be shown at a time.
        writeFile("players/" + steve.getUniqueId() + ".yml", "renderDistance: 1\n");
        run("quit Steve");
        steve = steve();
        place("table", 3, 3);
        place("stool", 9, 9);
        FurniturePlaced near = pieceAt(0, 64, 3);
        FurniturePlaced far = pieceAt(0, 64, 9);
        // Advancing ten ticks lets the view task run before visibility is checked.
        run("tick 10");
        assertTrue(steve.canSee(near.getEntity()));
        assertFalse(steve.canSee(far.getEntity()));

        // Walking to the far piece swaps them; walking back shows the first one again, since it
        // was untracked when it was hidden.
        run("tp Steve 0.5 64 10.5", "tick 10");
        assertTrue(steve.canSee(far.getEntity()));
        assertFalse(steve.canSee(near.getEntity()));
        run("tp Steve 0.5 64 0.5", "tick 10");
        assertTrue(steve.canSee(near.getEntity()));

        // A piece as near as another one still counts.
        place("stool", -3, -3);
        run("tick 10");
        // The stool at z -3 is about as far from Steve as the table at z 3, yet at most one of the
        // two may be visible.
        assertFalse(steve.canSee(near.getEntity()) && steve.canSee(pieceAt(0, 64, -3).getEntity()));
    }
}
