/*
 * Single-method interface that processes a ProcessInput in Kotlin continuation-passing style.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Processor {
    Object process(ProcessInput input, Continuation resumable);
}
