// Stands in for Compose foundation's clickable node as its press tracking reads it: the presses in progress by
// pointer id, whether it is attached (owner), its coroutine scope and its enabled state.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class AbstractClickableNode {
    public final LongObjectMap pressedItems;
    public Object owner;
    public CoroutineScope coroutineScope;
    public boolean enabled = true;

    public AbstractClickableNode(LongObjectMap pressedItems, CoroutineScope coroutineScope) {
        this.pressedItems = pressedItems;
        this.coroutineScope = coroutineScope;
    }

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    public void onEnabled() {
        enabled = true;
    }

    public void onDisabled() {
        enabled = false;
    }
}
