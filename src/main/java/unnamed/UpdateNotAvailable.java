package unnamed;

/** Update check result: the running version is the latest. */
public final class UpdateNotAvailable extends Notifier {
    public static final UpdateNotAvailable INSTANCE = new UpdateNotAvailable();

    private UpdateNotAvailable() {
    }

    @Override
    public String toString() {
        return "UpdateNotAvailable";
    }
}
