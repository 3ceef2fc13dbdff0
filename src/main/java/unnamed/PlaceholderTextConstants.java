/*
 * Builds one sample line from StringExtensions.repeat of "H" with count 10, and a two-line version
 * that joins two such lines with '\n'.
 */
package unnamed;

public abstract class PlaceholderTextConstants {
    public static final String HEX_CHAR = StringExtensions.repeat(10, "H");
    public static final String HEX_LINES = PlaceholderTextConstants.HEX_CHAR + '\n' + PlaceholderTextConstants.HEX_CHAR;
}
