/*
 * Contract for a job that lives in a CoroutineContext as an element. It can be started, queried
 * while running, cancelled with a cause, awaited through a continuation and given child jobs and
 * completion handlers.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface CoroutineJob extends CoroutineContext.Element {
    boolean isRunning();

    ChildHandle attachChild(ChildJob child);

    /**
     * Takes a ContinuationImpl and returns Object, so callers resume through the continuation
     * rather than blocking.
     */
    Object awaitCompletion(ContinuationImpl continuation);

    boolean start();

    CancellationException getCancellationException();

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean immediate, LambdaDispatcher handler);

    void cancelWith(CancellationException cause);

    DisposableHandle onCompletion(Function1 handler);
}
