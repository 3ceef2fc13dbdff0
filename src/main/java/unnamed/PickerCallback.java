package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The login page's dialog answers: 0 closes the agreement picker, 1 and 2 close the error dialog, 3 closes the account list. */
public final class PickerCallback implements Function0 {
    private final LoginScreenState screenState;
    private final int kind;

    public PickerCallback(LoginScreenState screenState, int kind) {
        this.screenState = screenState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                screenState.dataState.setValue(null);
                break;
            case 1:
            case 2:
                screenState.errorState.setValue(Boolean.FALSE);
                break;
            default:
                screenState.accountListState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
