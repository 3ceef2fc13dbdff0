package unnamed;

/** The status line shown while a login step runs. */
public final class StepTexts {
    /** R.string.login_finishing. */
    public static final int LOGIN_FINISHING = 2131755533;

    private StepTexts() {
    }

    /** Every step shows the same "Logging in…" line; the resources hold no text per step. */
    public static int statusTextRes(LoginStep step) {
        return LOGIN_FINISHING;
    }
}
