package unnamed;

// Stands in for the key a Hilt screen model is stored under.
public final class StateKey {
    public final String name;

    public StateKey(String name) {
        this.name = name;
    }
}
