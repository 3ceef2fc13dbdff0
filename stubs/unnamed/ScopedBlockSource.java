// Stands in for a Compose foundation source whose suspending block runs in a coroutine scope of its own.
package unnamed;

import kotlin.jvm.functions.Function2;

public class qx {
    public final Function2<Object, Object, Object> block;

    public qx(Function2<Object, Object, Object> block) {
        this.block = block;
    }
}
