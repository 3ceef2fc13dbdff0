package unnamed;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The account-data part of the settings screen: the account state (whether an update is available,
 * from the update manager accountDataService), the sync state and the tab events, updated in its own scope.
 */
public final class CacheController {
    public final Application application;
    public final MultiRoleState accountDataService;
    public final CoroutineScope coroutineScope;
    public final MutableStateFlow accountState = StateFlowKt.MutableStateFlow(new AccountState(false));
    public final MutableStateFlow syncState = StateFlowKt.MutableStateFlow(null);
    public final MutableSharedFlow tabEvents = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final StateFlow accountFlow = FlowKt.asStateFlow(accountState);
    public final StateFlow syncFlow = FlowKt.asStateFlow(syncState);
    public final SharedFlow tabStateFlow = FlowKt.asSharedFlow(tabEvents);

    public CacheController(Application application, MultiRoleState accountDataService, CoroutineScope coroutineScope) {
        this.application = application;
        this.accountDataService = accountDataService;
        this.coroutineScope = coroutineScope;
    }
}
