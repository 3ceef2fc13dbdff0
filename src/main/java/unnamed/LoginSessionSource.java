package unnamed;

/**
 * Where the login domain's session comes from: the login SDK's current state.
 */
public final class LoginSessionSource {
}
