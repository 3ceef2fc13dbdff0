package unnamed;

/**
 * A screen's UI state.
 */
public final class ScreenState {
}
