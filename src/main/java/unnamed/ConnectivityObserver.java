package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connectivity observers: the registered entries and the current listener.
 */
public final class ConnectivityObserver {
    public static final List entries = new CopyOnWriteArrayList();
    public static volatile Object listenerRef;

    private ConnectivityObserver() {
    }
}
