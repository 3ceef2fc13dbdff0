package unnamed;

/**
 * Pairs a mutable ready flag with its owner, which is fixed at construction.
 */
public final class StateHolder3 {
    public boolean isReady;
    public final StateOwner owner;

    public StateHolder3(StateOwner stateOwner) {
        this.owner = stateOwner;
    }
}
