/*
 * Two-argument lambda that captures everything Previewer.render needs. On each invoke it renders
 * with the composer taken from the first argument. The second argument is read as a Number but its
 * value is not used. Both arguments are cast without checks, so other types throw
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RenderBlock extends Lambda<Object> implements BinaryFunction {

    public final OffsetCalculator owner;
    public final ValueProvider scope;
    public final Arg arg;
    public final ComposableLambda factory;
    public final int flags;
    public final int mask;

    public RenderBlock(OffsetCalculator owner, ValueProvider scope, Arg arg, ComposableLambda factory, int flags, int mask) {
        // Declares an arity of 2, matching invoke.
        super(2);
        this.owner = owner;
        this.scope = scope;
        this.arg = arg;
        this.factory = factory;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BridgeCallback p1Composer = (BridgeCallback) p1;
        ((Number) p2).intValue();
        // Sets the lowest flag bit before updateChangedFlags, so flags of 6 become 7. The mask is
        // passed on unchanged.
        int realFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        int staticMask = this.mask;

        Previewer.render(this.owner, this.scope, this.arg, this.factory, p1Composer, realFlags, staticMask);
        return Unit.INSTANCE;
    }
}
