// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {
    private static final List<HandlerList> ALL = new ArrayList<>();
    private final List<RegisteredListener> handlers = new ArrayList<>();

    public HandlerList() {
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** Keeps the handlers sorted by priority; within one priority, in registration order. */
    public synchronized void register(RegisteredListener listener) {
        // A listener registered twice is simply added again, where Bukkit throws
        // IllegalStateException.
        handlers.add(listener);
        handlers.sort(Comparator.comparing(RegisteredListener::getPriority));
    }

    public synchronized void unregister(Plugin plugin) { handlers.removeIf(h -> h.getPlugin() == plugin); }

    public synchronized void unregister(Listener listener) { handlers.removeIf(h -> h.getListener() == listener); }

    public synchronized RegisteredListener[] getRegisteredListeners() { return handlers.toArray(new RegisteredListener[0]); }

    public static void unregisterAll(Plugin plugin) {
        synchronized (ALL) {
            ALL.forEach(list -> list.unregister(plugin));
        }
    }
}
