package unnamed;

import kotlin.ResultKt;

// Kotlin Result helpers: a raw result is either the value or the stdlib's failure box.
public class ResultHelpers {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
