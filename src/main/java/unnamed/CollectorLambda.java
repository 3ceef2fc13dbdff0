package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The answer of the page started after login: done leaves the screen, anything else cancels the phone binding. */
public final class CollectorLambda implements Function1 {
    private final NativeLoginSdkCoordinator coordinator;
    private final MutableState pending;
    private final State onDone;

    public CollectorLambda(NativeLoginSdkCoordinator coordinator, MutableState pending, State onDone, int kind) {
        this.coordinator = coordinator;
        this.pending = pending;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object done) {
        pending.setValue(Boolean.FALSE);
        if (Boolean.TRUE.equals(done)) {
            ((Function0) onDone.getValue()).invoke();
        } else {
            coordinator.handlePhoneBindCancelled();
        }
        return Unit.INSTANCE;
    }
}
