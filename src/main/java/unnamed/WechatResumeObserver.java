package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.Lifecycle;

/**
 * Watches lifecycle events around the WeChat login hand-off. It acts on a resume only when a pause
 * was recorded before it.
 */
public final class WechatResumeObserver implements Callback {
    public boolean paused;
    public final NativeLoginSdkCoordinator coordinator;

    public WechatResumeObserver(NativeLoginSdkCoordinator nativeLoginSdkCoordinator) {
        this.coordinator = nativeLoginSdkCoordinator;
    }

    @Override
    public final void handle(EventSource owner, Lifecycle.Event event) {
        MutableStateFlow mutableLiveState;
        NativeLoginSdkCoordinator nativeLoginSdkCoordinator = this.coordinator;
        mutableLiveState = nativeLoginSdkCoordinator.hudState;
        int eventCase = WechatResumeEventCases.BY_ORDINAL[event.ordinal()];
        if (eventCase != 1) {
            // The first mapped event only records the pause. The second acts only after such a
            // pause, and clears the flag so one pause triggers at most one resume action.
            if (eventCase != 2 || !this.paused) {
                return;
            }
            this.paused = false;
            if (nativeLoginSdkCoordinator.lastSource.get() == LoginSource.WECHAT) {
                // If the WeChat entry activity was launched, loading stays visible. Otherwise the
                // overlay is hidden and the source updater is dispatched while the login source is
                // kept.
                int ordinal = (nativeLoginSdkCoordinator.resumeGuard.get() ? ResumeAction.ShowLoading : ResumeAction.HideOverlayKeepSource).ordinal();
                DymicDataUpdater dymicDataUpdater = nativeLoginSdkCoordinator.dataUpdater;
                if (ordinal == 0) {
                    mutableLiveState.setValue(Boolean.TRUE);
                    return;
                } else if (ordinal != 1) {
                    CoroutineErrors.unreachable();
                    return;
                } else {
                    Logger3.info("NativeLoginSdkCoordinator", "[wechat] resume without WXEntryActivity, keep login source");
                    mutableLiveState.setValue(Boolean.FALSE);
                    dymicDataUpdater.resetAllStates();
                    return;
                }
            }
            // Once the current provider is no longer WeChat, the observer unregisters itself.
            owner.getLifecycle().removeObserver(this);
            return;
        }
        this.paused = true;
    }
}
