/*
 * Keeps the seven values the home page container composable was called with and, on each invoke,
 * passes them back unchanged together with the composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import cn.norvavio.ainote.ui.AppActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Restart block of the home page container (AppUiUtils.WebViewContainer): calls it again with the
 * captured arguments and the given composer. The Integer argument is only checked for null.
 */
public final class DeferredDialogAction implements BinaryFunction {
    public final AppActivity activity;
    public final boolean forceRefresh;
    public final HomeWebViewHost listener;
    public final boolean showLoading;
    public final int changed;
    public final Function0 onResult;
    public final LifecycleOwner sessionInfo;

    public DeferredDialogAction(LifecycleOwner lifecycleOwner, boolean forceRefresh, HomeWebViewHost homeWebViewHost, boolean showLoading, AppActivity appActivity, Function0 onResult, int changed) {
        this.sessionInfo = lifecycleOwner;
        this.forceRefresh = forceRefresh;
        this.listener = homeWebViewHost;
        this.showLoading = showLoading;
        this.activity = appActivity;
        this.onResult = onResult;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the saved changed flags before ComposeUtils.updateChangedFlags
        // turns them into the flags for this call.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        AppUiUtils.WebViewContainer(this.sessionInfo, this.forceRefresh, this.listener, this.showLoading, this.activity, this.onResult, composer, flags);
        // Returns Unit because the call is made only for its effect on the composition.
        return Unit.INSTANCE;
    }
}
