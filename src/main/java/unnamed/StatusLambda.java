package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The page's secondary action: closes what the page has open and returns the flow to idle. */
public final class StatusLambda implements Function0 {
    private final LoginScreenState screenState;
    private final NativeLoginViewModel viewModel;
    private final NativeLoginSdkCoordinator coordinator;

    public StatusLambda(LoginScreenState screenState, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator, int kind) {
        this.screenState = screenState;
        this.viewModel = viewModel;
        this.coordinator = coordinator;
    }

    @Override
    public Object invoke() {
        screenState.accountListState.setValue(null);
        screenState.errorState.setValue(Boolean.FALSE);
        viewModel.selectedUser.setValue(null);
        coordinator.dataUpdater.resetAllStates();
        return Unit.INSTANCE;
    }
}
