package com.solviren.myfurniture;

import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlaced;
import com.solviren.myfurniture.furniture.placedfurniture.FurniturePlacedManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.server.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with MyFurniture in a fresh folder holding two furniture: "table"
 * (storage, sit, clicked twice to break, an activator for each option) and "stool".
 */
public abstract class ServerTestBase {

    /**
     * A relative folder, deleted and written again before every test.
     */
    protected static final File WORK = new File("server");
    protected static final File PLUGIN_FOLDER = new File(WORK, "plugins/MyFurniture");

    /**
     * The trailing empty string makes the text end with a newline; each activator's "say" prints
     * its line with the player's name.
     */
    private static final String TABLE = String.join("\n",
            "displayFeatures:",
            "  aligned: true",
            "  clickToBreak: 2",
            "sitFeatures:",
            "  playerCanSit: true",
            "storageFeatures:",
            "  enable: true",
            "  title: Table",
            "activators:",
            "  place: {option: PLAYER_PLACE, commands: ['say placed']}",
            "  all: {option: PLAYER_ALL_CLICK_ON, commands: ['say all click by %player%']}",
            "  right: {option: PLAYER_RIGHT_CLICK_ON, commands: ['say right click by %player%']}",
            "  scroll: {option: PLAYER_SCROLL_DOWN_BY_TARGETING, commands: ['say scroll by %player%']}",
            "  broken: {option: PLAYER_BREAK, commands: ['say broken by %player%']}", "");

    protected StandInServer server;
    private ByteArrayOutputStream out;

    @BeforeEach
    void startServer() throws IOException, InterruptedException {
        // The click cooldown of the players of the test before has to end.
        Thread.sleep(hehehe.ClickCooldownManager.COOLDOWN_MILLIS);
        // Sorting the paths in reverse deletes files before their folders, since File.delete fails
        // on a folder that is not empty.
        if (WORK.exists()) {
            try (Stream<java.nio.file.Path> paths = Files.walk(WORK.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        writeFile("furniture/table.yml", TABLE);
        writeFile("furniture/stool.yml", "displayFeatures:\n  aligned: true\n");
        // Runs after the two furniture files are written, so a subclass can add to them or replace
        // them.
        beforeStart();
        // The manager outlives the server, so pieces and objects of the test before are cleared
        // first.
        FurniturePlacedManager.getInstance().clearCache();
        FurniturePlacedManager.getInstance().getLoadedObjects().clear();
        out = new ByteArrayOutputStream();
        // Autoflush puts each printed line into out at once, where run reads it.
        server = new StandInServer(WORK, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.start();
    }

    /** Writes more files into the plug-in's folder before the server starts. */
    protected void beforeStart() throws IOException {
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    protected static void writeFile(String path, String content) throws IOException {
        File file = new File(PLUGIN_FOLDER, path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), content);
    }

    /** Runs console lines; returns what they printed. */
    protected String run(String... lines) {
        // Only text printed after this offset is returned.
        int start = out.toString(StandardCharsets.UTF_8).length();
        for (String line : lines) server.line(line);
        return out.toString(StandardCharsets.UTF_8).substring(start);
    }

    /** Steve joins at 0.5 64 0.5 and looks south (towards +z), 30 degrees down. */
    protected Player steve() {
        // Yaw 0 faces south and pitch 30 looks down, towards pieces placed at x 0 along +z.
        run("join Steve op", "tp Steve 0.5 64 0.5 0 30");
        return Bukkit.getPlayer("Steve");
    }

    /** Places the furniture on the blocks of a line along z, at x 0 and y 64, as Steve. */
    protected String place(String id, int fromZ, int toZ) {
        // Selects the line and runs we-place on it; place("table", 3, 3) places one table at 0 64
        // 3.
        return run("select Steve 0 64 " + fromZ + " 0 64 " + toZ, "Steve: /mf we-place " + id);
    }

    protected FurniturePlaced pieceAt(int x, int y, int z) {
        // Gives null where no piece stands, for assertNull.
        return FurniturePlacedManager.getInstance().getFurnitureAt(new org.bukkit.Location(Bukkit.getWorld("world"), x, y, z)).orElse(null);
    }

    protected List<Entity> entities(org.bukkit.entity.EntityType type) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : Bukkit.getWorld("world").getEntities()) if (entity.getType() == type) list.add(entity);
        return list;
    }
}
