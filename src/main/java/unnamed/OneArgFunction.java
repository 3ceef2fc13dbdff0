package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument returning any object.
 */
public interface OneArgFunction extends Function1<Object, Object> {
    Object invoke(Object arg);
}
