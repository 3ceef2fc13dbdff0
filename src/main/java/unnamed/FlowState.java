package unnamed;

/** One snapshot of the login flow, read from the coordinator's and the view model's flows. */
public final class FlowState {
    public final AuthStep authStep;
    public final boolean loggedIn;
    public final boolean finishing;
    public final boolean sdkResultReady;
    public final boolean retrying;
    public final UiState accountFlags;
    public final boolean agreed;
    public final StatusText statusText;
    public final String text;

    public FlowState(AuthStep authStep, Boolean loggedIn, Boolean finishing, Boolean sdkResultReady, Boolean retrying,
            UiState accountFlags, Boolean agreed, StatusText statusText, String text) {
        this.authStep = authStep;
        this.loggedIn = loggedIn;
        this.finishing = finishing;
        this.sdkResultReady = sdkResultReady;
        this.retrying = retrying;
        this.accountFlags = accountFlags;
        this.agreed = agreed;
        this.statusText = statusText;
        this.text = text;
    }
}
