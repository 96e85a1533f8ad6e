// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.languages.messages;

public final class TM {

    public static String[] gA(Text text) {
        return text.getLines();
    }
}
