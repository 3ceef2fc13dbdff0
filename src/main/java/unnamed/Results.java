package unnamed;

import kotlin.Result;

/**
 * Reads of a kotlin.Result value held as Object (a Result.Failure or the value itself).
 */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
