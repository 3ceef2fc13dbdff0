package unnamed;

/**
 * The store of the account session cookies.
 */
public interface SessionCookieStore {
}
