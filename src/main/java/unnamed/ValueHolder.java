package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueHolder {
    public final ConfigSource config;
    public final AtomicReference cache;

    public ValueHolder(ConfigSource config) {
        this.config = config;
        // The cache starts empty, holding null until a value is set.
        this.cache = new AtomicReference(null);
    }

    /** The platform's text input service, and the input session started through it (none at first). */
    public InputServiceAdapter service;
    public final AtomicReference currentSession = new AtomicReference(null);
}
