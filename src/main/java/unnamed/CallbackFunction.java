package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspend function of one argument, called as invoke(argument, continuation).
 */
public interface CallbackFunction extends Function2<Object, Object, Object> {
}
