// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class RegisteredListener {
    private final Listener listener;
    private final Method method;
    private final Class<? extends Event> eventClass;
    private final Plugin plugin;
    private final EventPriority priority;
    private final boolean ignoreCancelled;

    public RegisteredListener(Listener listener, Method method, Class<? extends Event> eventClass, Plugin plugin,
                              EventPriority priority, boolean ignoreCancelled) {
        this.listener = listener;
        this.method = method;
        this.eventClass = eventClass;
        this.plugin = plugin;
        this.priority = priority;
        this.ignoreCancelled = ignoreCancelled;
    }

    public Listener getListener() { return listener; }

    public Plugin getPlugin() { return plugin; }

    public EventPriority getPriority() { return priority; }

    public boolean isIgnoringCancelled() { return ignoreCancelled; }

    /** Calls the handler method when the event is of its type (and not cancelled, if it ignores cancelled events). */
    public void callEvent(Event event) throws ReflectiveOperationException {
        if (!eventClass.isInstance(event)) return;
        if (ignoreCancelled && event instanceof Cancellable cancellable && cancellable.isCancelled()) return;
        method.invoke(listener, event);
    }
}
