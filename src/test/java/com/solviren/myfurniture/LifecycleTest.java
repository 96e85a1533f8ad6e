/*
 * Checks what the plug-in does when it is enabled or reloaded, and when players join or quit,
 * through console lines on the server that ServerTestBase starts. Placed pieces and chest
 * minecarts have to be found again from the world after the in-memory caches are cleared, and
 * settings written to config.yml only apply after a reload. The version check is pointed at a
 * local HTTP server through the score.versionCheckUrl system property, which is cleared afterwards
 * so that later joins are not affected.
 */
package com.solviren.myfurniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solviren.myfurniture.furniture.FurnitureManager;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;
import com.sun.net.httpserver.HttpServer;

import hehehe.ChestEntityTracker;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Enabling the plug-in, and players joining and quitting. */
class LifecycleTest extends ServerTestBase {

    @Test
    void enablingLoadsTheFurnitureAndFindsWhatIsAlreadyPlaced() {
        // Enabling writes config.yml and loads the furniture files that ServerTestBase wrote.
        assertTrue(new File(PLUGIN_FOLDER, "config.yml").isFile());
        assertTrue(FurnitureManager.getInstance().getLoadedObjectWithID("table").isPresent());
        steve();
        place("table", 3, 3);
        // The right click spawns the chest minecart that holds the table's storage.
        run("right Steve");
        Entity chest = entities(EntityType.CHEST_MINECART).get(0);

        // Emptying the placed-furniture cache and the chest tracker means the reload has to
        // rediscover both from the world: the table is found again at 0 64 3, and the chest is
        // hidden from Alex when he joins.
        FurniturePlacedManager.getInstance().clearCache();
        ChestEntityTracker.getInstance().getTrackedEntities().clear();
        run("reload", "join Alex");
        assertEquals("table", pieceAt(0, 64, 3).getFurnitureId());
        assertFalse(Bukkit.getPlayer("Alex").canSee(chest));
    }

    @Test
    void joiningLoadsTheSettingsHidesTheChestsAndSendsThePack() throws IOException {
        writeFile("config.yml", "resourcePackUrl: http://127.0.0.1/pack.zip\n");
        // The reload is needed for the new resourcePackUrl to be read.
        run("reload");
        steve();
        place("table", 3, 3);
        run("right Steve");
        Player alex = server.join("Alex", false);
        assertFalse(alex.canSee(entities(EntityType.CHEST_MINECART).get(0)));
        assertEquals("http://127.0.0.1/pack.zip", alex.getResourcePackRequests().get(0).url());
        assertTrue(run("quit Alex").contains("Alex left the game"));
    }

    @Test
    void operatorsAreToldOfAnotherVersion() throws IOException {
        // Port 0 lets the system pick a free port, and every path answers with the body 9.9.9.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = "9.9.9".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        System.setProperty("score.versionCheckUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        try {
            // Only operators get the notice, which shows the running version and the one the
            // server returned.
            assertTrue(run("join Steve op").contains("(Current: 1.0.0) (Latest: 9.9.9)"));
            assertFalse(run("join Alex").contains("Latest"));
        } finally {
            System.clearProperty("score.versionCheckUrl");
            http.stop(0);
        }
        // With the property cleared and the server stopped, an operator gets no notice.
        assertFalse(run("join Bob op").contains("Latest"));
    }
}
