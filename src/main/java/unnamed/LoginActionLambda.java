package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The login page's primary action, its back action, and the auth step's back action. */
public final class LoginActionLambda implements Function0 {
    private final int kind;
    private final LoginScreenState screenState;
    private final NativeLoginViewModel viewModel;
    private final NativeLoginSdkCoordinator coordinator;
    private final boolean flag;
    private final Function0 next;

    /** Primary: the carrier's one-tap login where the SIM and network allow it, else the phone sign-in page. */
    public LoginActionLambda(LoginScreenState screenState, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator, boolean oneTap) {
        this(0, screenState, viewModel, coordinator, oneTap, null);
    }

    /** Back on the page: closes the open account list, else hands on. */
    public LoginActionLambda(LoginScreenState screenState, boolean pickerVisible, FlowState state, Function0 onHelp) {
        this(1, screenState, null, null, pickerVisible, onHelp);
    }

    /** Back during an auth step: leaves the step, else hands on. */
    public LoginActionLambda(AuthStep step, boolean pickerVisible, Function0 onBack, LoginScreenState screenState) {
        this(2, screenState, null, null, pickerVisible, onBack);
    }

    private LoginActionLambda(int kind, LoginScreenState screenState, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator,
            boolean flag, Function0 next) {
        this.kind = kind;
        this.screenState = screenState;
        this.viewModel = viewModel;
        this.coordinator = coordinator;
        this.flag = flag;
        this.next = next;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            if (flag) {
                new NativeLoginAction(viewModel, 2).invoke();
            } else {
                coordinator.startWebLogin(true, false);
            }
        } else if (screenState.accountListState.getValue() != null) {
            screenState.accountListState.setValue(null);
        } else if (next != null) {
            next.invoke();
        }
        return Unit.INSTANCE;
    }
}
