package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments returning any object.
 */
public interface TernaryFunction extends Function3 {
    Object invoke(Object first, Object second, Object third);
}
