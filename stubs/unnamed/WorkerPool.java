// Stands in for the default-value factory of a Compose composition local (DefaultScheduler's): no value is provided.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class WorkerPool implements Function0 {
    public final int kind;

    public WorkerPool(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
