/*
 * Re-invokes one of two composable renderers with the three stored functions and the modifier,
 * passing the Composer it is given. variant picks the renderer and its changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairDispatchFunction implements BinaryFunction {
    public final int variant;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Modifier modifier;

    /**
     * flags is accepted but not stored. The changed flags are fixed per variant in invoke.
     */
    public PairDispatchFunction(Function0 first, Function0 second, Function0 third, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
    }
    public final Object invoke(Object p1, Object p2) {
        // Variant 0 passes updateChangedFlags(3073) to SharedHelpers.renderContent. Every other
        // variant passes updateChangedFlags(1) to ComposeUtils.renderPanel.
        switch(this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer)p2).getClass();
                // p2 must be a non-null Integer, or the getClass call above throws. Its value is
                // never read.
                int changed = ComposeUtils.updateChangedFlags(3073);
                SharedHelpers.renderContent(this.first, this.second, this.third, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer)p2).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                ComposeUtils.renderPanel(this.first, this.second, this.third, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
