package unnamed;

import android.webkit.WebView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart blocks of AppUiUtils.ContentPanel and AppUiUtils.WebViewEffects. */
public final class PanelLambdas implements Function2 {
    private final boolean effects;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int changed;

    public PanelLambdas(BottomSheetState sheetState, ComposableLambda sheetContent, InputPanelState state, ComposableLambda inputContent, int changed) {
        this.effects = false;
        this.first = sheetState;
        this.second = sheetContent;
        this.third = state;
        this.fourth = inputContent;
        this.changed = changed;
    }

    public PanelLambdas(WebView view, WebController controller, Function0 onStart, Function0 onStop, int changed) {
        this.effects = true;
        this.first = view;
        this.second = controller;
        this.third = onStart;
        this.fourth = onStop;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (effects) {
            AppUiUtils.WebViewEffects((WebView) first, (WebController) second, (Function0) third, (Function0) fourth, (Composer) composer, flags);
        } else {
            AppUiUtils.ContentPanel((BottomSheetState) first, (ComposableLambda) second, (InputPanelState) third, (ComposableLambda) fourth, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
