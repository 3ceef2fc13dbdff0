// Stands in for androidx.activity's OnBackPressedDispatcher: the registered callbacks, newest last.
package unnamed;

import java.util.ArrayDeque;

public class OnBackPressedDispatcher {
    public final ArrayDeque stack = new ArrayDeque();

    public void refresh() {
    }

}
