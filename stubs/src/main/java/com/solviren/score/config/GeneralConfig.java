// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.config;

/** The library's general settings: it has one language, EN. */
public final class GeneralConfig {

    private static final String[] LOCALES = {"EN"};
    private static GeneralConfig instance;

    private GeneralConfig() {
    }

    public static GeneralConfig getInstance() {
        if (instance == null) instance = new GeneralConfig();
        return instance;
    }

    /** The given lines, then one line per available language. */
    public String[] getAvailableLocales(String... lines) {
        String[] result = new String[lines.length + LOCALES.length];
        System.arraycopy(lines, 0, result, 0, lines.length);
        for (int i = 0; i < LOCALES.length; i++) result[lines.length + i] = "&7- &a" + LOCALES[i] + " &7(current)";
        return result;
    }
}
