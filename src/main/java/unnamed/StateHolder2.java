package unnamed;

import androidx.compose.runtime.MutableState;

/** The login screen's own state: the page frame, the agreement picker, the error dialog, the account list and its loading status. */
public final class StateHolder2 {
    public final MutableState mainState = StateFactory.mutableStateOf(MainState.CONTENT);
    public final MutableState dataState = StateFactory.mutableStateOf(null);
    public final MutableState errorState = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState accountListState = StateFactory.mutableStateOf(null);
    /** The account list's loading status, cleared once the list is there. */
    public final MutableState status = StateFactory.mutableStateOf(null);
}
