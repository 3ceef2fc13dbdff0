package unnamed;

import kotlin.Unit;

/** The login page's agreement-picker handler: the login the user agreed the terms for. */
public final class AccountListener implements OneArgFunction {
    private final LoginScreenState screenState;
    private final NativeLoginViewModel viewModel;
    private final NativeLoginSdkCoordinator coordinator;
    private final boolean oneTap;

    public AccountListener(LoginScreenState screenState, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator, boolean oneTap) {
        this.screenState = screenState;
        this.viewModel = viewModel;
        this.coordinator = coordinator;
        this.oneTap = oneTap;
    }

    @Override
    public Object invoke(Object picked) {
        screenState.dataState.setValue(null);
        if (picked == PickerMode.WECHAT) {
            coordinator.startWechatLogin();
        } else {
            new LoginActionLambda(screenState, viewModel, coordinator, oneTap && picked == PickerMode.ONE_TAP).invoke();
        }
        return Unit.INSTANCE;
    }
}
