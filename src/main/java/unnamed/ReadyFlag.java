/*
 * Pairs a mutable ready flag with the StateOwner it was created for.
 */
package unnamed;

public final class ReadyFlag {
    public boolean isReady;
    public final StateOwner owner;

    public ReadyFlag(StateOwner stateOwner) {
        this.owner = stateOwner;
    }
}
