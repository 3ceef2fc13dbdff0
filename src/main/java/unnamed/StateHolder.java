package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

public class StateHolder {
    /**
     * A shared default state starting at null, and a store adapter wrapping that same state.
     */
    public static final MutableStateFlow defaultState =
            ArrayUtils.create(null);
    public static final StateFlow defaultStore =
            FlowKt.asStateFlow(defaultState);
}
