package unnamed;

/** The download failed; the dialog offers a retry. */
public final class FailedStyle extends UpdateStyle {
    public static final FailedStyle INSTANCE = new FailedStyle();

    private FailedStyle() {
    }
}
