// Stands in for the Compose runtime Recomposer's private state that its shutdown callback writes: the state lock, the close cause and the state flow.
package unnamed;

import androidx.compose.runtime.Recomposer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Objects;

public class RecomposerInternals {
    public final Object stateLock = new Object();
    public Throwable closeCause;
    public final StateSlot state = new StateSlot(StateFlowKt.MutableStateFlow(Recomposer.State.Inactive));

    public static final class StateSlot {
        public final MutableStateFlow flow;

        public StateSlot(MutableStateFlow flow) {
            this.flow = flow;
        }

        /** Sets value unless expected is non-null and differs from the current value. */
        public boolean updateState(Object expected, Object value) {
            if (expected != null && !Objects.equals(flow.getValue(), expected)) {
                return false;
            }
            flow.setValue(value);
            return true;
        }
    }
}
