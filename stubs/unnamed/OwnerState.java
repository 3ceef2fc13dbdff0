// Stands in for androidx.activity's OnBackPressedDispatcher: the registered callbacks, newest last.
package unnamed;

import java.util.ArrayDeque;

public class OwnerState {
    public final ArrayDeque stack = new ArrayDeque();
    public boolean hasEnabledCallbacks;

    public void refresh() {
        boolean any = false;
        for (Object callback : stack) {
            if (((ObserverState) callback).enabled) {
                any = true;
                break;
            }
        }
        hasEnabledCallbacks = any;
    }

}
