package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The login page's primary action, its back action, and the auth step's back action. */
public final class LoginActionLambda implements Function0 {
    private final int kind;
    private final LoginScreenState s;
    private final NativeLoginViewModel viewModel;
    private final NativeLoginSdkCoordinator coordinator;
    private final boolean flag;
    private final Function0 next;

    /** Primary: the carrier's one-tap login where the SIM and network allow it, else the phone sign-in page. */
    public LoginActionLambda(LoginScreenState s, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator, boolean oneTap) {
        this(0, s, viewModel, coordinator, oneTap, null);
    }

    /** Back on the page: closes the open account list, else hands on. */
    public LoginActionLambda(LoginScreenState s, boolean pickerVisible, FlowState state, Function0 onHelp) {
        this(1, s, null, null, pickerVisible, onHelp);
    }

    /** Back during an auth step: leaves the step, else hands on. */
    public LoginActionLambda(AuthStep step, boolean pickerVisible, Function0 onBack, LoginScreenState s) {
        this(2, s, null, null, pickerVisible, onBack);
    }

    private LoginActionLambda(int kind, LoginScreenState s, NativeLoginViewModel viewModel, NativeLoginSdkCoordinator coordinator,
            boolean flag, Function0 next) {
        this.kind = kind;
        this.s = s;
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
        } else if (s.accountListState.getValue() != null) {
            s.accountListState.setValue(null);
        } else if (next != null) {
            next.invoke();
        }
        return Unit.INSTANCE;
    }
}
