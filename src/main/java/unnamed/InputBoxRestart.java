package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUiUtils.renderInputField: recomposes it with the same arguments. */
public final class InputBoxRestart implements Function2 {
    private final InputPanelState state;
    private final MutableState visible;
    private final ComposableLambda content;
    private final int changed;

    public InputBoxRestart(InputPanelState state, MutableState visible, ComposableLambda content, int changed) {
        this.state = state;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUiUtils.renderInputField(state, visible, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
