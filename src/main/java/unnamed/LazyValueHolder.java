/*
 * Holds a packed size that is computed on the first read. getValue calls the supplier once, stores
 * the result in Compose state and drops the supplier, so later reads come only from that state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class LazyValueHolder implements LongValueSource {
    public final MutableState loadingState = JsonHelper.createState(Boolean.FALSE);
    public MutableState valueState;
    public Function0 supplier;

    @Override
    public final long getValue() {
        if (this.valueState == null) {
            Function0 captured = this.supplier;
            // With no supplier the value is 0. It stays 0 on later reads unless valueState is
            // replaced from outside.
            long val = captured != null ? ((PackedSize) captured.invoke()).packed : 0L;
            this.valueState = JsonHelper.createState(new PackedSize(val));
            this.supplier = null;
        }
        MutableState state = this.valueState;
        state.getClass();
        return ((PackedSize) state.getValue()).packed;
    }
}
