package unnamed;

/**
 * A screen's UI state.
 */
public class ScreenState {
}
