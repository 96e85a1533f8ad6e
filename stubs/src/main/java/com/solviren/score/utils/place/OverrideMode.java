// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.place;

public enum OverrideMode {
    REMOVE_EXISTING, KEEP_EXISTING
}
