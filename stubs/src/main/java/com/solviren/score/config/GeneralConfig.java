// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.config;

import java.util.Arrays;

/** One language: EN. */
public final class GeneralConfig {

    private static final GeneralConfig INSTANCE = new GeneralConfig();

    public static GeneralConfig getInstance() {
        return INSTANCE;
    }

    public String[] getAvailableLocales(String... lines) {
        String[] result = Arrays.copyOf(lines, lines.length + 1);
        result[lines.length] = "&7- &aEN &7(current)";
        return result;
    }
}
