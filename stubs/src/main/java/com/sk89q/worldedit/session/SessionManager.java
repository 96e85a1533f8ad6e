// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.LocalSession;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** One session per owner (by unique id), created on first use. */
public class SessionManager {
    private final Map<UUID, LocalSession> sessions = new HashMap<>();

    public LocalSession get(SessionOwner owner) { return sessions.computeIfAbsent(owner.getUniqueId(), k -> new LocalSession()); }
    /** Stand-in: forgets every session (a new stand-in server does this). */
    public void clear() { sessions.clear(); }
}
