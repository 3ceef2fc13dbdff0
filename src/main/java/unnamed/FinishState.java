package unnamed;

/** Which progress text the login page shows. */
public enum FinishState {
    VERIFYING,
    FINISHING
}
