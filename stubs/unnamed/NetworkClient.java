package unnamed;

/**
 * Stand-in for the network client that MultiRoleHelper's type 6 holds together with a Json codec.
 */
public final class NetworkClient {
}
