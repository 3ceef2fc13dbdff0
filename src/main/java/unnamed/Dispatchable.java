/*
 * Folding calls the function with the accumulator first and this element second. The predicate's
 * Boolean result is unboxed, so it must not be null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Dispatchable extends Modifier.Element {
    @Override
    default Object applyTo(BinaryFunction binaryFunction, Object obj) {
        return binaryFunction.invoke(obj, this);
    }

    @Override
    default boolean evaluateWith(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }
}
