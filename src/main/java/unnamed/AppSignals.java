package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide one-shot signals between the activity, the keep-alive service and the screens.
 * expandRecording: the recording notification was tapped. keepAliveActive: the keep-alive service
 * is running (keepAliveState is its read-only view). stopRequest: the notification's stop button.
 * floatBarError: why the recorder float bar could not be shown.
 */
public final class AppSignals {
    public static final MutableSharedFlow expandRecording = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public static final MutableStateFlow keepAliveActive = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final StateFlow keepAliveState = FlowKt.asStateFlow(keepAliveActive);
    public static final MutableSharedFlow stopRequest = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public static final MutableSharedFlow floatBarError = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    private AppSignals() {
    }
}
