/*
 * A FractionElement with a fixed fraction: mode 0 gives 0f, and any other mode gives 1f. fold,
 * get, minusKey and plus call the same CommonFunctions helper in both branches, so mode changes
 * only getFraction.
 */
package unnamed;

public final class ConstantFraction implements FractionElement {
    /**
     * Shared mode-0 instance whose getFraction returns 0f.
     */
    public static final ConstantFraction ZERO = new ConstantFraction(0);
    public final int mode;

    public ConstantFraction(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getFraction() {
        // Any nonzero mode, for example 2 or -1, returns 1.0f.
        if (mode == 0) {
            return 0.0f;
        } else {
            return 1.0f;
        }
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        if (mode == 0) {
            // Applies operation once, with this element as the only element folded into initial.
            return operation.invoke(initial, this);
        } else {
            return operation.invoke(initial, this);
        }
    }

    @Override
    public final Effect get(Filter key) {
        if (mode == 0) {
            return CommonFunctions.getElement(this, key);
        } else {
            return CommonFunctions.getElement(this, key);
        }
    }

    @Override
    public final StepChain minusKey(Filter key) {
        if (mode == 0) {
            return CommonFunctions.minusKeyOf(this, key);
        } else {
            return CommonFunctions.minusKeyOf(this, key);
        }
    }

    @Override
    public final StepChain plus(StepChain context) {
        if (mode == 0) {
            return CommonFunctions.plusContext(this, context);
        } else {
            return CommonFunctions.plusContext(this, context);
        }
    }
}
