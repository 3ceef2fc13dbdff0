package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A delayed reset of a DymicDataUpdater: kind 0 clears its first flag, any other kind its second.
 */
public final class StateCallback implements Function0<Unit> {
    public final DymicDataUpdater updater;
    public final int kind;

    public StateCallback(DymicDataUpdater updater, int kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        MutableStateFlow flag = (MutableStateFlow) (kind == 0 ? updater.hudHolder : updater.hudFlow);
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
