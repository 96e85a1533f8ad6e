// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.messages;

import com.solviren.score.utils.logging.Utils;
import com.solviren.score.utils.strings.StringConverter;

import org.bukkit.command.CommandSender;

public final class SendMessage {

    /** A null receiver: the console. */
    public static void sendMessageNoPlch(CommandSender receiver, String message) {
        if (receiver == null) Utils.sendConsoleMsg(message);
        else receiver.sendMessage(StringConverter.coloredString(message));
    }
}
