package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Whether the note page's panel shows. */
public final class PanelLiveData {
    public static final MutableStateFlow visible = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private PanelLiveData() {
    }
}
