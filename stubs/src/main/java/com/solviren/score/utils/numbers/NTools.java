// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.numbers;

public final class NTools {

    public static boolean isNumber(String text) {
        if (text == null) return false;
        try {
            return Double.isFinite(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
