package unnamed;

/** The APK is downloaded and handed to the installer. */
public final class ReadyStyle extends UpdateStyle {
    public static final ReadyStyle INSTANCE = new ReadyStyle();

    private ReadyStyle() {
    }
}
