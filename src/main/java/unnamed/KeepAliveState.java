package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keep-alive status of the recording feature: null until known.
 */
public final class KeepAliveState {
    public static final MutableStateFlow statusFlow = StateFlowKt.MutableStateFlow(null);

    private KeepAliveState() {
    }
}
