package unnamed;

/** Holds what a session refresh clears when it fails. */
public final class RefreshHolder {
    public interface Cleaner {
        void clear();
    }

    public final Cleaner sessionCleaner;

    public RefreshHolder(Cleaner sessionCleaner) {
        this.sessionCleaner = sessionCleaner;
    }
}
