// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.logging;

import com.solviren.score.utils.strings.StringConverter;

import org.bukkit.Bukkit;

public final class Utils {

    /** To standard output when no server runs. */
    public static void sendConsoleMsg(String message) {
        if (Bukkit.getServer() == null) System.out.println(StringConverter.decoloredString(message));
        else Bukkit.getConsoleSender().sendMessage(StringConverter.coloredString(message));
    }
}
