package unnamed;

public abstract class Constants {
    /**
     * Ten "H" characters; HEX_LINES joins two such runs with a newline.
     */
    public static final String HEX_CHAR = StringExtensions.repeat(10, "H");
    public static final String HEX_LINES = Constants.HEX_CHAR + '\n' + Constants.HEX_CHAR;
}
