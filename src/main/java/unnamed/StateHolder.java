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

    /**
     * As Compose's saveable state holder: the saved states by key, and the registries of the keys
     * that are shown now (their states are saved into savedStates, BridgeDispatcher case 14).
     */
    public final java.util.Map savedStates = new java.util.LinkedHashMap();
    public final androidx.collection.MutableScatterMap registries = new androidx.collection.MutableScatterMap();
}
