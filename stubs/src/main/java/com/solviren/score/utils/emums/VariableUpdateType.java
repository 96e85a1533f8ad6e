// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.emums;

public enum VariableUpdateType {
    SET, MODIFICATION
}
