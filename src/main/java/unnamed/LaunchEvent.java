package unnamed;

/**
 * An event that asks the app to launch something (an account switch, say).
 */
public interface LaunchEvent {
}
