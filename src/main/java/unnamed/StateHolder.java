package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class StateHolder {
    /**
     * A shared default state starting at null, and a store adapter wrapping that same state.
     */
    public static final MutableStateFlow defaultState =
            ArrayUtils.create(null);
    public static final SharedFlowCollectorAdapter defaultStore =
            new SharedFlowCollectorAdapter(defaultState);
}
