/*
 * Adapts five composable show functions to one two-argument callback, picking the target by index.
 * Each branch casts the first argument to BridgeCallback and reads the second as an Integer
 * without using its value. It then passes the captured owner, state and adjusted flags to the
 * chosen function and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

public final class ArgDispatch implements BinaryFunction {

    /**
     * Selects the target function. Values 0 to 3 map to the four explicit cases. Any other value,
     * negatives included, falls to SurfaceViews.showCompact.
     */
    public final int index;
    public final Modifier owner;
    public final ComposableLambda state;
    /**
     * Flag bits captured when the callback was built; invoke always ORs in bit 1 before use.
     */
    public final int arg;

        public ArgDispatch(Modifier owner, ComposableLambda state, int arg, int index) {
            this.index = index;
            this.owner = owner;
            this.state = state;
            this.arg = arg;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            switch (this.index) {
                case 0: {
                    BridgeCallback p1Composer = (BridgeCallback) p1;
                    ((Integer) p2).intValue();
                    // Forces the lowest bit on before the flags go through updateChangedFlags. For
                    // example, an arg of 4 becomes 5 and an arg of 5 stays 5. The same step
                    // repeats in every branch.
                    int realFlags = ComposeUtils.updateChangedFlags(this.arg | 1);
                    ObjectUtils.show(this.owner, this.state, p1Composer, realFlags);
                    return Unit.INSTANCE;
                }
                case 1: {
                    BridgeCallback p1Composer = (BridgeCallback) p1;
                    ((Integer) p2).intValue();
                    int realFlags = ComposeUtils.updateChangedFlags(this.arg | 1);
                    ObjectUtils.showCompact(this.owner, this.state, p1Composer, realFlags);
                    return Unit.INSTANCE;
                }
                case 2: {
                    BridgeCallback p1Composer = (BridgeCallback) p1;
                    ((Integer) p2).intValue();
                    int realFlags = ComposeUtils.updateChangedFlags(this.arg | 1);
                    GroupLayoutOps.show(this.owner, this.state, p1Composer, realFlags);
                    return Unit.INSTANCE;
                }
                case 3: {
                    BridgeCallback p1Composer = (BridgeCallback) p1;
                    ((Integer) p2).intValue();
                    int realFlags = ComposeUtils.updateChangedFlags(this.arg | 1);
                    SurfaceViews.show(this.owner, this.state, p1Composer, realFlags);
                    return Unit.INSTANCE;
                }
                // Reached for every index outside 0 to 3, so an unexpected index still renders
                // through showCompact instead of failing.
                default: {
                    BridgeCallback p1Composer = (BridgeCallback) p1;
                    ((Integer) p2).intValue();
                    int realFlags = ComposeUtils.updateChangedFlags(this.arg | 1);
                    SurfaceViews.showCompact(this.owner, this.state, p1Composer, realFlags);
                    return Unit.INSTANCE;
                }
            }
        }
    }
