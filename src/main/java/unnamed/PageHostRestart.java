package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cn.norvavio.ainote.ui.AppActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.WebViewContainer: recomposes it with the same arguments. */
public final class PageHostRestart implements Function2 {
    private final LifecycleOwner owner;
    private final boolean isThisPage;
    private final HomeWebViewHost host;
    private final boolean visible;
    private final AppActivity activity;
    private final Function0 onBack;
    private final int changed;

    public PageHostRestart(LifecycleOwner owner, boolean isThisPage, HomeWebViewHost host, boolean visible, AppActivity activity, Function0 onBack, int changed) {
        this.owner = owner;
        this.isThisPage = isThisPage;
        this.host = host;
        this.visible = visible;
        this.activity = activity;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.WebViewContainer(owner, isThisPage, host, visible, activity, onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
