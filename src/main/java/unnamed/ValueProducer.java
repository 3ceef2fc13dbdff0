/*
 * A single suspending-style method that returns a value through a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProducer {
    Object produce(Continuation requestContext);
}
