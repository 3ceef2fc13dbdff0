package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Process-wide one-shot signals between the activity, the keep-alive service and the screens.
 * expandRecording: the recording notification was tapped.
 */
public final class AppSignals {
    public static final MutableSharedFlow expandRecording = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    private AppSignals() {
    }
}
