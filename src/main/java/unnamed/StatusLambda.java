package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The page's secondary action: closes what the page has open and returns the flow to idle. */
public final class StatusLambda implements Function0 {
    private final LoginScreenState s;
    private final NativeLoginViewModel viewModel;
    private final NativeLoginSdkCoordinator coordinator;

    public StatusLambda(LoginScreenState s, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator, int kind) {
        this.s = s;
        this.viewModel = viewModel;
        this.coordinator = coordinator;
    }

    @Override
    public Object invoke() {
        s.accountListState.setValue(null);
        s.errorState.setValue(Boolean.FALSE);
        viewModel.selectedUser.setValue(null);
        coordinator.dataUpdater.resetAllStates();
        return Unit.INSTANCE;
    }
}
