package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionCache {
    public static final Map cache = new ConcurrentHashMap();
}
