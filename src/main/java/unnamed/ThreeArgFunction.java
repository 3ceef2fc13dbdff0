/*
 * Declares a three-argument function that is also an Animation.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ThreeArgFunction extends Animation, Function3<Object, Object, Object, Object> {
    Object invoke(Object p0, Object p1, Object p2);
}
