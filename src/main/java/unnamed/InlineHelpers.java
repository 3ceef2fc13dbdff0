package unnamed;

/**
 * String concatenation helper reached through one name.
 */
public final class InlineHelpers {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
