package unnamed;

/**
 * Starts an account change from a screen: host is the context the change-account login core
 * runs in (see SwitchFunction case 25).
 */
public final class ChangeAccountController {
    public final HostContext host;

    public ChangeAccountController(HostContext host) {
        this.host = host;
    }
}
