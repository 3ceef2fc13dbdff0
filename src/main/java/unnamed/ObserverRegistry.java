package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Listeners (CallFunction) that DispatchFunction2 kind 5 hands each value to; guarded by lock. */
public final class ObserverRegistry {
    public static final Object lock = new Object();
    public static final List listeners = new ArrayList();
}
