package unnamed;

/**
 * Pieces of generated hashCode and toString bodies.
 */
public final class FormatHelpers {
    private FormatHelpers() {
    }

    /** (hash + hash of value) * multiplier. */
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String closeWith(StringBuilder builder, boolean value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
