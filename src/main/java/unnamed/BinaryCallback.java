package unnamed;

import kotlin.jvm.functions.Function2;

/** A call of two arguments, such as a reference to a register call. */
public interface BinaryCallback extends Function2 {
}
