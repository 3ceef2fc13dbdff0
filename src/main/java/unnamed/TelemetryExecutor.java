package unnamed;

import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The shared executor telemetry uploads run on, made on first use.
 */
public final class TelemetryExecutor {
    public static final Lazy EXECUTOR_HOLDER = LazyKt.lazy(() -> Executors.newCachedThreadPool());
}
