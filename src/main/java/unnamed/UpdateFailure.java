package unnamed;

/** Update check outcome: the check failed (the repository's state holds the message). */
public final class UpdateFailure implements UpdateAction {
    public static final UpdateFailure INSTANCE = new UpdateFailure();

    private UpdateFailure() {
    }

    @Override
    public String toString() {
        return "UpdateFailure";
    }
}
