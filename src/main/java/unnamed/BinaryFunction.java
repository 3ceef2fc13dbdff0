/*
 * Two-argument function that is also an Animation, usable as Function2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Animation, Function2<Object, Object, Object> {
   Object invoke(Object first, Object second);
}
