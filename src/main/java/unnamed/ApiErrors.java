package unnamed;

/** A failed call, told by its message. */
public final class ApiErrors {
    private ApiErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws the exception as it is, checked or not. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
