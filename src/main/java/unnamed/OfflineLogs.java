package unnamed;

public abstract class OfflineLogs {
    /**
     * Matches offline-YYYY-MM-DD.log names; group 1 captures the date text.
     */
    public static final PatternWrapper offlineLogPattern = new PatternWrapper("offline-(\\d{4}-\\d{2}-\\d{2})\\.log");
}
