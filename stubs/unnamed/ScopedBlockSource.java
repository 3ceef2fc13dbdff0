// Stands in for a Compose foundation source whose suspending block runs in a coroutine scope of its own.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ScopedBlockSource {
    public final Function2<Object, Object, Object> block;

    public ScopedBlockSource(Function2<Object, Object, Object> block) {
        this.block = block;
    }
}
