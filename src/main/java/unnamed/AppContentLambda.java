/*
 * Captures every argument of Base64Alphabet.appContent so that the call can run again later with a
 * new Composer. invoke casts its first argument to Composer, ignores the second, and replays the
 * stored values. It returns Unit so that it fits the BinaryFunction shape.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import cn.norvavio.ainote.ui.AppActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AppContentLambda implements BinaryFunction {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final HomeScreenState screenState;
    public final float progress;
    public final HomeWebViewHost webViewHost;
    public final HomeViewModel controller;
    public final AppActivity activity;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    public final Function0 fifthCallback;
    public final Function0 sixthCallback;
    public final Modifier modifier;
    /**
     * Changed-flags word from the original call. It is not passed on as stored: invoke recomputes
     * it on each replay.
     */
    public final int changedFlags;

    public AppContentLambda(boolean firstFlag, boolean secondFlag, HomeScreenState screenState, float progress, HomeWebViewHost webViewHost, HomeViewModel controller, AppActivity activity, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback, Function0 sixthCallback, Modifier modifier, int changedFlags) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.screenState = screenState;
        this.progress = progress;
        this.webViewHost = webViewHost;
        this.controller = controller;
        this.activity = activity;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        // Sets bit 0 of the stored flags before they go through ComposeUtils.updateChangedFlags.
        // For example, a stored value of 4 becomes 5.
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match appContent's parameter list exactly. Several parameters
        // share the types Function0 and boolean, so a swap would still compile.
        Base64Alphabet.appContent(this.firstFlag, this.secondFlag, this.screenState, this.progress, this.webViewHost, this.controller, this.activity, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
