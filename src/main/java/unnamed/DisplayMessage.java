package unnamed;

/**
 * A message the settings screen shows: a string resource and how to show it.
 */
public final class DisplayMessage {
    public final int textRes;
    public final LoadingStyle style;

    public DisplayMessage(int textRes, LoadingStyle style) {
        this.textRes = textRes;
        this.style = style;
    }
}
