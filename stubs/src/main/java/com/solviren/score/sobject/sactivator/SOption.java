// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.sobject.sactivator;

public interface SOption {

    String getName();

    boolean isLoopOption();
}
