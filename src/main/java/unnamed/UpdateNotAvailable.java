package unnamed;

/** Update check result (and UpdateCheckCoroutine's outcome): the running version is the latest. */
public final class UpdateNotAvailable extends Notifier implements UpdateAction {
    public static final UpdateNotAvailable INSTANCE = new UpdateNotAvailable();

    private UpdateNotAvailable() {
    }

    @Override
    public String toString() {
        return "UpdateNotAvailable";
    }
}
