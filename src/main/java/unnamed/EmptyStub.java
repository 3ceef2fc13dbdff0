package unnamed;

/**
 * Compiles only because Interaction declares no abstract methods. Instances carry no state.
 */
public final class EmptyStub implements Interaction {
    public EmptyStub() {
    }
}
