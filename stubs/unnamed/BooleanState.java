// Stand-in for the navigator's back-availability state: a boolean kept in snapshot state so readers recompose.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanState {
    public final MutableState<Boolean> state = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public void set(boolean value) {
        state.setValue(value);
    }
}
