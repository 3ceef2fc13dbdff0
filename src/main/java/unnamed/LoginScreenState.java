package unnamed;

import androidx.compose.runtime.MutableState;

/** The login screen's own state: the page frame, the agreement picker, the error dialog and the account list. */
public final class LoginScreenState {
    public final MutableState mainState = StateFactory.mutableStateOf(MainState.CONTENT);
    public final MutableState dataState = StateFactory.mutableStateOf(null);
    public final MutableState errorState = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState accountListState = StateFactory.mutableStateOf(null);
    /** The account list under the name its pick handler (FourArgLambdaDispatcher case 9) closes it by. */
    public final MutableState status = accountListState;
}
