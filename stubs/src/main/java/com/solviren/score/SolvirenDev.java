// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score;

/** Printed only with -Dscore.debug=true. */
public final class SolvirenDev {

    public static void testMsg(String message, boolean show) {
        if (show && Boolean.getBoolean("score.debug")) System.out.println("[SCore debug] " + message);
    }
}
