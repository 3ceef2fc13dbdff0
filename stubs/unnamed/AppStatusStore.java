package unnamed;

/**
 * Stand-in for the store that MultiRoleHelper's type 15 holds together with a dispatcher.
 */
public final class AppStatusStore {
}
