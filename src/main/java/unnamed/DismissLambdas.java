package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dialog visibility handlers, by kind. 20, 21: the dialog's visibility flag is set; 22, 23: it is cleared. */
public final class DismissLambdas implements Function0 {
    public final MutableState visible;
    public final int kind;

    public DismissLambdas(MutableState visible, int kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        visible.setValue(kind == 20 || kind == 21 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
