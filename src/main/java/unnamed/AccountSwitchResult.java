package unnamed;

/**
 * The outcome of logging out the current account when another account may take its place.
 */
public interface AccountSwitchResult {
}
