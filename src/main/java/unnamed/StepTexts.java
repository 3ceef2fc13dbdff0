package unnamed;

import cn.norvavio.ainote.R;

/** The status line shown while a login step runs. */
public final class StepTexts {
    /** R.string.login_finishing. */
    public static final int LOGIN_FINISHING = R.string.login_finishing;

    private StepTexts() {
    }

    /** Every step shows the same "Logging in…" line; the resources hold no text per step. */
    public static int statusTextRes(LoginStep step) {
        return LOGIN_FINISHING;
    }
}
