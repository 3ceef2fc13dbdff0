package unnamed;

/**
 * String building helpers of compiled string templates.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** prefix followed by value, e.g. appendInt(3, "type=") gives "type=3". */
    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }
}
