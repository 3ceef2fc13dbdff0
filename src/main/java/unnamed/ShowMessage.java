package unnamed;

/**
 * An event asking the settings screen to show a message.
 */
public final class ShowMessage {
    public final String message;

    public ShowMessage(String message) {
        this.message = message;
    }
}
