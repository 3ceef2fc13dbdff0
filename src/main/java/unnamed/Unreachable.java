package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The throw at the end of an exhaustive when. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
