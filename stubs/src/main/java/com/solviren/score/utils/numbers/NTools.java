// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.numbers;

public final class NTools {

    public static boolean isNumber(String text) {
        try {
            return text != null && Double.isFinite(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
