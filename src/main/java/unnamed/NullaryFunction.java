package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument function whose body is runStep; callers that take a Function0 invoke it. */
public interface NullaryFunction extends Function0 {
    Object runStep();

    @Override
    default Object invoke() {
        return runStep();
    }
}
