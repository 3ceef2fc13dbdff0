package unnamed;

/**
 * Selected by kind. Kind 6 is the APM's user state until the app sets its own: no user, no
 * device info and no token.
 */
public final class InitState implements ApmUserState {
    public final int kind;

    public InitState(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getUserId() {
        return "";
    }

    @Override
    public final String getDeviceInfo() {
        return "";
    }

    @Override
    public final String getUserToken() {
        return "";
    }
}
