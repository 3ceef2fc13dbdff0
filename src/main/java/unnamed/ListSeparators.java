package unnamed;

/**
 * Holds one shared DelimiterPair that uses the same comma-space TextDelimiter for both parts.
 */
public abstract class ListSeparators {
    public static final DelimiterPair commaSeparated;

    static {
        TextDelimiter delimiter = new TextDelimiter(", ");
        commaSeparated = new DelimiterPair(delimiter, delimiter);
    }
}
