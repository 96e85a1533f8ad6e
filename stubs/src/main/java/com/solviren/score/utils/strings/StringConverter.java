// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.strings;

import java.util.regex.Pattern;

public final class StringConverter {

    private static final Pattern AMPERSAND_CODE = Pattern.compile("&([0-9a-fk-orA-FK-OR])");
    private static final Pattern ANY_CODE = Pattern.compile("[&\u00a7][0-9a-fk-orxA-FK-ORX]");

    public static String coloredString(String text) {
        if (text == null) return null;
        return AMPERSAND_CODE.matcher(text).replaceAll("\u00a7$1");
    }

    public static String decoloredString(String text) {
        if (text == null) return null;
        return ANY_CODE.matcher(text).replaceAll("");
    }
}
