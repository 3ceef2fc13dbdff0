package unnamed;

/**
 * Reads of an outcome held as Object: a FailedOutcome or a value.
 */
public final class Outcomes {
    private Outcomes() {
    }

    public static Throwable errorOf(Object outcome) {
        return outcome instanceof FailedOutcome ? ((FailedOutcome) outcome).error : null;
    }
}
