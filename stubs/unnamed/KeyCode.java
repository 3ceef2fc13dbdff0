package unnamed;

/**
 * Stand-in for Compose UI's Key values: an Android key code in the high word of a long, as Key
 * packs it.
 */
public final class KeyCode {
    public static final int STABILITY = 0;
    public static final long CENTER = 23L << 32;
    public static final long ENTER = 66L << 32;
    public static final long NUMPAD_ENTER = 160L << 32;
    public static final long SPACEBAR = 62L << 32;

    private KeyCode() {
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
