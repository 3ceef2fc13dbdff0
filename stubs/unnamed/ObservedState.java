package unnamed;

// Stand-in for Compose runtime's State: the current value.
public interface ObservedState {
    Object getValue();
}
