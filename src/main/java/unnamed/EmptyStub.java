package unnamed;

/**
 * Compiles only because vf1 declares no abstract methods. Instances carry no state.
 */
public final class EmptyStub implements vf1 {
    public EmptyStub() {
    }
}
