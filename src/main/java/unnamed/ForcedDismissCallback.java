package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The update dialog's dismiss request: a forced update can't be dismissed, any other calls onDismiss. */
public final class ForcedDismissCallback implements Function0 {
    private final boolean forced;
    private final Function0 onDismiss;

    public ForcedDismissCallback(boolean forced, Function0 onDismiss, int kind) {
        this.forced = forced;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        if (!forced) {
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
