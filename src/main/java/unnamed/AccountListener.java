package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The login page's pick handlers: the login the user agreed the terms for, or the accounts picked from the list. */
public final class AccountListener implements OneArgFunction {
    private final StateHolder2 s;
    private final NativeLoginViewModel viewModel;
    private final NativeLoginSdkCoordinator coordinator;
    private final boolean oneTap;
    private final AccountListState list;
    private final Function0 onClose;
    private final Function2 onSelect;

    public AccountListener(StateHolder2 s, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator, boolean oneTap) {
        this(s, viewModel, coordinator, oneTap, null, null, null);
    }

    public AccountListener(StateHolder2 s, AccountListState list, Function0 onClose, Function2 onSelect) {
        this(s, null, null, false, list, onClose, onSelect);
    }

    private AccountListener(StateHolder2 s, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator, boolean oneTap,
            AccountListState list, Function0 onClose, Function2 onSelect) {
        this.s = s;
        this.viewModel = viewModel;
        this.coordinator = coordinator;
        this.oneTap = oneTap;
        this.list = list;
        this.onClose = onClose;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object picked) {
        if (list != null) {
            // The account list (AccountComposablesKt.ElementsList) hands on the accounts picked, with the list they came from.
            s.accountListState.setValue(null);
            onSelect.invoke(list, picked);
            return Unit.INSTANCE;
        }
        s.dataState.setValue(null);
        if (picked == PickerMode.WECHAT) {
            coordinator.startWechatLogin();
        } else {
            new LoginActionLambda(s, viewModel, coordinator, oneTap && picked == PickerMode.ONE_TAP).invoke();
        }
        return Unit.INSTANCE;
    }
}
