package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The login page's actions on the coordinator; kind picks one. */
public final class CoordinatorCallback implements Function0 {
    public final NativeLoginSdkCoordinator coordinator;
    public final int kind;

    public CoordinatorCallback(NativeLoginSdkCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            case 4:
                // the account page's phone sign-in (texted code)
                coordinator.startWebLogin(true, kind == 0);
                break;
            case 1:
                coordinator.startWechatLogin();
                break;
            case 2:
                coordinator.startWebLogin(false, false);
                break;
            default:
                // the busy cover's cancel
                coordinator.dataUpdater.resetAllStates();
                break;
        }
        return Unit.INSTANCE;
    }
}
