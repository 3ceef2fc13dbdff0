package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.panelBody: recomposes it with the same arguments. */
public final class SheetRestart implements Function2 {
    private final BottomSheetState sheetState;
    private final InputPanelState state;
    private final CoroutineScope scope;
    private final boolean skipPartiallyExpanded;
    private final MutableState visible;
    private final ComposableLambda content;
    private final int changed;

    public SheetRestart(BottomSheetState sheetState, InputPanelState state, CoroutineScope scope, boolean skipPartiallyExpanded, MutableState visible, ComposableLambda content, int changed) {
        this.sheetState = sheetState;
        this.state = state;
        this.scope = scope;
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.panelBody(sheetState, state, scope, skipPartiallyExpanded, visible, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
