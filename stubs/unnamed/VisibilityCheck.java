package unnamed;

/**
 * Stand-in for a library check asked whether a state is enabled.
 */
public interface VisibilityCheck {
    boolean isEnabled(StateSnapshot<Object> state);
}
