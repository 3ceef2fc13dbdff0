package unnamed;

import kotlin.Result;

/**
 * A boxed result value, and the failure check that Java cannot call on kotlin.Result by name.
 */
public final class ResultUnwrapper {

    public final Object value;

    public ResultUnwrapper(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
