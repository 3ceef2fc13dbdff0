package unnamed;

import android.content.DialogInterface;

/**
 * A login dialog was cancelled: the source is dropped and the coordinator's states reset.
 */
public final class LoginCancelListener implements DialogInterface.OnCancelListener {
    public final NativeLoginSdkCoordinator coordinator;
    public final LoginSource source;

    public LoginCancelListener(NativeLoginSdkCoordinator coordinator, LoginSource source) {
        this.coordinator = coordinator;
        this.source = source;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Logger3.info("NativeLoginSdkCoordinator", "login dialog cancelled, source=" + source);
        coordinator.pendingSource.compareAndSet(source, null);
        coordinator.dataUpdater.resetAllStates();
    }
}
