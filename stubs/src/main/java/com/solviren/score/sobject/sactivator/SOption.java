// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject.sactivator;

/** The event an activator answers to. */
public interface SOption {

    String getName();

    /** Loop options run on a timer rather than on an event. */
    boolean isLoopOption();
}
