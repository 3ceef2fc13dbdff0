package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.webkit.WebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.WebViewVisibility: recomposes it with the same arguments. */
public final class VisibilityLambdas implements Function2 {
    private final WebView view;
    private final boolean visible;
    private final int changed;
    private final int kind;

    public VisibilityLambdas(WebView view, boolean visible, int changed, int kind) {
        this.view = view;
        this.visible = visible;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.WebViewVisibility(view, visible, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
