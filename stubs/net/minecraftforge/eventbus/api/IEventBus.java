// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class IEventBus {
    private record Listener(Object target, Method method) {}
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) listeners.add(new Listener(target, method));
        }
    }

    /**
     * Calls listeners in registration order with no priorities, unlike Forge, which orders them by
     * priority.
     */
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try { listener.method.invoke(listener.target, event); }
            catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
        }
        return event.isCanceled();
    }
}
