package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Runs an editor action in the page (select all, copy, cut, paste) and hands its result to the
 * callback.
 */
public interface ActionQueue {
    void enqueue(Function1 callback);
}
