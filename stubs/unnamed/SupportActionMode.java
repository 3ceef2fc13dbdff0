package unnamed;

/**
 * Stand-in for appcompat's ActionMode.
 */
public abstract class SupportActionMode {
}
