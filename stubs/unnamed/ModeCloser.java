package unnamed;

// Stands in for Compose UI's text toolbar status reset, run when the floating mode did not start.
public interface ModeCloser {
    void close();
}
