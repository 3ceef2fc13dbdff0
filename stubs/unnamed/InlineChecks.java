package unnamed;

// Stand-in for Compose UI's InlineClassHelper throw helpers.
public final class InlineChecks {
    private InlineChecks() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
