package unnamed;

public abstract class StateHolder {
    /**
     * A shared default state starting at null, and a store adapter wrapping that same state.
     */
    public static final MutableLiveState defaultState =
            ArrayUtils.create(null);
    public static final SharedFlowCollectorAdapter defaultStore =
            new SharedFlowCollectorAdapter(defaultState);
}
