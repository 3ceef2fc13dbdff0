package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The coordinator's effects. Kind 0: each completed login source goes to the success callback.
 * Kind 1: an already signed-in answer ends the waiting states. Kind 23: a cancelled phone binding
 * closes the account list and signs the half-done login out.
 */
public final class CloudSyncCoroutine implements Function2 {
    private final NativeLoginSdkCoordinator coordinator;
    private final Object second;
    private final int kind;

    public CloudSyncCoroutine(NativeLoginSdkCoordinator coordinator, Object second, Continuation continuation, int kind) {
        this.coordinator = coordinator;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation next = (Continuation) continuation;
        switch (kind) {
            case 0:
                return coordinator.resultFlow.collect((FlowCollector) (source, c) -> {
                    ((Function1) ((State) second).getValue()).invoke(source);
                    return Unit.INSTANCE;
                }, next);
            case 1:
                return coordinator.eventFlow.collect((FlowCollector) (event, c) -> {
                    coordinator.dataUpdater.resetAllStates();
                    return Unit.INSTANCE;
                }, next);
            default:
                return coordinator.phoneBindCancelled.collect((FlowCollector) (cancelled, c) -> {
                    if ((Boolean) cancelled) {
                        ((LoginScreenState) second).accountListState.setValue(null);
                        coordinator.handlePhoneBindCancelled();
                    }
                    return Unit.INSTANCE;
                }, next);
        }
    }
}
