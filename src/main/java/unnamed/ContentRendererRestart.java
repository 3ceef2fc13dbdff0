package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentRendererRestart implements BinaryFunction {
    public final int variant;
    public final ContentRenderer handler;
    public final Function0 target;

    public ContentRendererRestart(ContentRenderer handler, Function0 target, int flags, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.target = target;
    }

    /**
     * p1 must be a Composer and p2 a non-null Integer, or getClass throws. Both variants render
     * the same target with the same changed flags.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Integer) p2).getClass();
                this.handler.render(this.target, (Composer) p1, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).getClass();
                this.handler.render(this.target, (Composer) p1, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
