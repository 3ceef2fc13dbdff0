package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The offline-package cache row of the settings screen: its state (idle, loading, size) and the scope its work runs in. */
public final class ContentLoader {
    public final CoroutineScope scope;
    public final CacheCleaner cacheCleaner;
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
    public final StateFlow downloadState = FlowKt.asStateFlow(state);

    public ContentLoader(CoroutineScope scope, CacheCleaner cacheCleaner) {
        this.scope = scope;
        this.cacheCleaner = cacheCleaner;
    }
}
