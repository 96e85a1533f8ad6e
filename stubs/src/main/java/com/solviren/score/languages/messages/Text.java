// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.languages.messages;

public enum Text {
    EDITOR_RESET_DESCRIPTION("", "&c&oClick here to reset every value"),
    EDITOR_SAVE_DESCRIPTION("", "&a&oClick here to save to the file");

    private final String[] lines;

    Text(String... lines) {
        this.lines = lines;
    }

    public String[] getLines() {
        return lines.clone();
    }
}
