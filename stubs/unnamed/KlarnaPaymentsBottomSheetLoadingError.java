package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Stand-in for the payment SDK's bottom-sheet loading-error holder: whether it is loading and the
 * sheet's main and data states.
 */
public final class KlarnaPaymentsBottomSheetLoadingError {
    public final MutableState loadingState = JsonHelper.mutableStateOf(Boolean.FALSE);
    public final MutableState mainState = JsonHelper.mutableStateOf(MenuValue.Main);
    public final MutableState dataState = JsonHelper.mutableStateOf(SheetValue.Main);
}
