/*
 * Runs ExecutableItemActivatorDemo.main with System.out swapped for a buffer and checks what it
 * prints. The item file is written under plugins/ExecutableItems, relative to the working folder,
 * before the first run and deleted after it, so the second run finds no item.
 */
package hehehe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ExecutableItemActivatorDemoTest {

    private static String runDemo() {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is restored in finally even when main throws, so later output goes to the
        // console again.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            ExecutableItemActivatorDemo.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void printsTheActivatorsOfTheItemTest() throws IOException {
        File file = new File("plugins/ExecutableItems/items/test.yml");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "activators:\n  a0:\n    option: PLAYER_RIGHT_CLICK\n    detailedBlocks: [STONE]\n"
                + "  a1:\n    option: PLAYER_BREAK_BLOCK\n");
        try {
            // Each activator of test.yml is printed as its id and then its option, in the order
            // the file lists them.
            assertTrue(runDemo().contains("Executable Item found\nActivator: a0\nOption: PLAYER_RIGHT_CLICK\nActivator: a1\nOption: PLAYER_BREAK_BLOCK\n"));
        } finally {
            file.delete();
        }
        // Without the file, the whole output is exactly these two lines.
        assertEquals("Hello World\nExecutable Item not found\n", runDemo());
    }
}
