// Stands in for the item-content lambda of Compose foundation's lazy layout (kind 4): composes nothing itself.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheWrapper implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object entry;

    public CacheWrapper(int kind, Object owner, Object entry) {
        this.kind = kind;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
