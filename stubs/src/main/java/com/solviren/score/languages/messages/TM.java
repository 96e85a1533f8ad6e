// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.languages.messages;

/** Text manager: the lines of a text. */
public final class TM {

    private TM() {
    }

    /** gA: get all the lines of the text. */
    public static String[] gA(Text text) {
        return text.getLines();
    }
}
