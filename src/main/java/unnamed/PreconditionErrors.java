package unnamed;

public class PreconditionErrors {
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
