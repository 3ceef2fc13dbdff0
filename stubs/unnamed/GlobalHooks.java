package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the global hook registry: registered entries and the current hook.
public final class GlobalHooks {
    public static final List entries = new ArrayList();
    public static Object current;

    private GlobalHooks() {
    }
}
