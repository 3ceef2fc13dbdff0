package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The phone screen's buttons: kind 0 asks for the SMS code, kind 1 submits the code to log in. */
public final class NavigatorAction implements Function0 {
    public final VerifyViewModel vm;
    public final SettingsNavigator navigator;
    public final int kind;

    public NavigatorAction(VerifyViewModel vm, SettingsNavigator navigator, int kind) {
        this.vm = vm;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            vm.sendCode();
        } else {
            vm.verifyLogin();
        }
        return Unit.INSTANCE;
    }
}
