package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Contract for a job that can be started, cancelled with a cause, awaited and observed on
 * completion.
 */
public interface CoroutineJob extends Effect {
    boolean isRunning();

    ChildLink attachChild(ChildTask child);

    Object awaitCompletion(ContinuationBase continuation);

    boolean start();

    CancellationException getCancellationException();

    Disposer invokeOnCompletion(boolean onCancelling, boolean immediate, LambdaDispatcher handler);

    void cancelWith(CancellationException cause);

    Disposer onCompletion(UnaryCallback handler);
}
