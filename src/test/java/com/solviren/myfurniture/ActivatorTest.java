/*
 * Two furniture files are written before the server starts: lamp.yml, whose scroll activators each
 * hang on one condition (sneaking, usage, owner, permission, world) plus one bound to a jump, and
 * safe.yml, guarded by a furniture-wide permission. Moving the hotbar from slot 1 to 2 while
 * facing the piece fires the scroll activators.
 */
package com.solviren.myfurniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/** The conditions and effects of a furniture's activators, run by scrolling at a piece. */
class ActivatorTest extends ServerTestBase {

    @Override
    protected void beforeStart() throws IOException {
        writeFile("furniture/lamp.yml", String.join("\n",
                "displayFeatures: {aligned: true}",
                "activators:",
                "  sneaky: {option: PLAYER_SCROLL_DOWN_BY_TARGETING, requiredSneaking: true, usageModification: 1, commands: ['say sneaky']}",
                "  used: {option: PLAYER_SCROLL_DOWN_BY_TARGETING, requiredUsage: 1, message: 'used once', cooldown: 60, cooldownMessage: wait}",
                "  owner: {option: PLAYER_SCROLL_DOWN_BY_TARGETING, onlyOwner: true, commands: ['say owner']}",
                "  perm: {option: PLAYER_SCROLL_DOWN_BY_TARGETING, requiredPermission: lamp.use, playerCommands: ['mf']}",
                "  elsewhere: {option: PLAYER_SCROLL_DOWN_BY_TARGETING, worlds: [nether], commands: ['say elsewhere']}",
                "  wrong: {option: PLAYER_JUMP}", ""));
        writeFile("furniture/safe.yml", "displayFeatures: {aligned: true}\npermission: safe.use\nactivators:\n  a: {option: PLAYER_SCROLL_DOWN_BY_TARGETING, commands: ['say opened']}\n");
    }

    @Test
    void activatorsRunOnlyWhenTheirConditionsHold() {
        steve();
        place("lamp", 3, 3);
        // First scroll, not sneaking: the perm activator's /mf output appears, and the four others
        // print nothing.
        String first = run("hotbar Steve 1 2");
        assertTrue(first.contains("[Steve] MyFurniture /mf we-place"));
        assertFalse(first.contains("sneaky") || first.contains("used once") || first.contains("owner") || first.contains("elsewhere"));

        // Sneaking lets sneaky fire and raise the usage from 0 to 1, so used, seeing usage 1 in
        // the same scroll, also fires and starts its 60 cooldown.
        String sneaking = run("sneak Steve on", "hotbar Steve 1 2");
        assertTrue(sneaking.contains("[Server] sneaky") && sneaking.contains("[Steve] used once"));
        // Used is on cooldown and answers with its cooldownMessage, while sneaky fires again and
        // takes the usage to 2.
        assertTrue(run("hotbar Steve 1 2").contains("[Steve] wait"));
        assertEquals(2, pieceAt(0, 64, 3).getUsage());

        run("join Alex", "tp Alex 0.5 64 0.5 0 30");
        // Alex lacks lamp.use, so the perm activator does not run /mf for him.
        assertFalse(run("hotbar Alex 1 2").contains("/mf we-place"));
        assertTrue(run("Steve: /mf modification set usage world 0 64 3 0").contains("updated to 0"));
    }

    @Test
    void aFurnitureWithAPermissionAnswersOnlyPlayersWhoHaveIt() {
        steve();
        place("safe", 3, 3);
        // Steve's scroll runs the activator; Alex gets the permission message and the activator
        // does not run for him.
        assertTrue(run("hotbar Steve 1 2").contains("[Server] opened"));
        run("join Alex", "tp Alex 0.5 64 0.5 0 30");
        String printed = run("hotbar Alex 1 2");
        assertTrue(printed.contains("[Alex] MyFurniture You don't have the permission"));
        assertFalse(printed.contains("opened"));
    }
}
