package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.webkit.WebView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cn.norvavio.ainote.ui.AppActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks: kind 0 AppUiUtils.WebPageEffect, kind 1 AppUiUtils.WebViewContent, kind 3
 * AppUiUtils.WebViewOverlay.
 */
public final class WebLambdas implements Function2 {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final boolean flag;
    private final int changed;

    public WebLambdas(boolean isThisPage, WebView view, WebController controller, AppActivity activity, int changed) {
        this.kind = 0;
        this.flag = isThisPage;
        this.first = view;
        this.second = controller;
        this.third = activity;
        this.fourth = null;
        this.changed = changed;
    }

    public WebLambdas(LifecycleOwner owner, Object target, boolean visible, Function0 onBack, int changed, int kind) {
        this.kind = kind;
        this.first = owner;
        this.second = target;
        this.flag = visible;
        this.third = onBack;
        this.fourth = null;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                AppUiUtils.WebPageEffect(flag, (WebView) first, (WebController) second, (AppActivity) third, (Composer) composer, flags);
                break;
            case 1:
                AppUiUtils.WebViewContent((LifecycleOwner) first, (HomeWebViewHost) second, flag, (Function0) third, (Composer) composer, flags);
                break;
            default:
                AppUiUtils.WebViewOverlay((LifecycleOwner) first, (WebView) second, flag, (Function0) third, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
