// Stands in for the Compose runtime Recomposer's private state that its shutdown callback writes: the lock (b), the close cause (d) and the state flow (t).
package unnamed;

import androidx.compose.runtime.Recomposer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Objects;

public class RecomposerInternals {
    public final Object b = new Object();
    public Throwable d;
    public final StateSlot t = new StateSlot(StateFlowKt.MutableStateFlow(Recomposer.State.Inactive));

    public static final class StateSlot {
        public final MutableStateFlow flow;

        public StateSlot(MutableStateFlow flow) {
            this.flow = flow;
        }

        /** updateState: sets value unless expected is non-null and differs from the current value. */
        public boolean k(Object expected, Object value) {
            if (expected != null && !Objects.equals(flow.getValue(), expected)) {
                return false;
            }
            flow.setValue(value);
            return true;
        }
    }
}
