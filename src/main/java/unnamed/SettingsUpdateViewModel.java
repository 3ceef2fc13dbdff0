package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The settings screen's update entry: the update found by a check started there, if any. */
public final class SettingsUpdateViewModel {
    public final UpdateRepository updateRepository;
    public final CoroutineScope scope;
    public final MutableStateFlow updateInfoState = StateFlowKt.MutableStateFlow(null);

    public SettingsUpdateViewModel(UpdateRepository updateRepository, CoroutineScope scope) {
        this.updateRepository = updateRepository;
        this.scope = scope;
    }
}
