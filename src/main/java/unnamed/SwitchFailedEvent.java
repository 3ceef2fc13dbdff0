package unnamed;

/**
 * An account switch failed; message says why.
 */
public final class SwitchFailedEvent {
    public final String message;

    public SwitchFailedEvent(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "SwitchFailedEvent(message=" + message + ")";
    }
}
