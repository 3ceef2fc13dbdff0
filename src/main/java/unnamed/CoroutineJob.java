package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Contract for a job that can be started, cancelled with a cause, awaited and observed on
 * completion.
 */
public interface CoroutineJob extends Effect {
    boolean isRunning();

    ChildLink attachChild(ChildTask child);

    Object awaitCompletion(ContinuationImpl continuation);

    boolean start();

    CancellationException getCancellationException();

    Disposer invokeOnCompletion(boolean onCancelling, boolean immediate, LambdaDispatcher handler);

    void cancelWith(CancellationException cause);

    Disposer onCompletion(Function1 handler);
}
