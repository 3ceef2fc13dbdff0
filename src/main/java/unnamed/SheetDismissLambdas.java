package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sheet dismiss handlers, by kind. 3: the input sheet is closed. */
public final class SheetDismissLambdas implements Function0 {
    public final InputPanelState state;
    public final Object scope;
    public final MutableState visible;
    public final int kind;

    public SheetDismissLambdas(InputPanelState state, Object scope, MutableState visible, int kind) {
        this.state = state;
        this.scope = scope;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
