package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The cached serializers of one class, by its type arguments.
 */
public final class ConcurrentSlots {
    public final ConcurrentHashMap slots = new ConcurrentHashMap();
}
