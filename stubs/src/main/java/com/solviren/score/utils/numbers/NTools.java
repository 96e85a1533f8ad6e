// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.numbers;

public final class NTools {

    private NTools() {
    }

    /** True when the text is a finite decimal number, such as 12, -3 or 0.5. */
    public static boolean isNumber(String text) {
        if (text == null) return false;
        try {
            double value = Double.parseDouble(text.trim());
            return !Double.isNaN(value) && !Double.isInfinite(value);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
