package unnamed;

import java.util.ArrayList;

/**
 * A list guarded by its own lock object.
 */
public final class SyncHolder {
    public final int kind;
    public final Object lock = new Object();
    public final Object value = new ArrayList();

    public SyncHolder(int kind) {
        this.kind = kind;
    }
}
