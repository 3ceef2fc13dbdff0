package unnamed;

import kotlin.reflect.KClass;

/**
 * A registered listener with the config class it was registered for; kind says how it is called.
 */
public final class ListenerEntry {
    public final int kind;
    public final Listener listener;
    public final KClass config;

    public ListenerEntry(int kind, Listener listener, KClass config) {
        this.kind = kind;
        this.listener = listener;
        this.config = config;
    }
}
