package unnamed;

public final class PairDispatchFunction implements BinaryFunction {
    public final int variant;
    public final Supplier2 first;
    public final Supplier2 second;
    public final Supplier2 third;
    public final Modifier2 modifier;

    public PairDispatchFunction(Supplier2 first, Supplier2 second, Supplier2 third, Modifier2 modifier, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
    }
    /**
     * Variant 0 renders through SharedHelpers.renderContent and any other variant through
     * ComposeUtils.renderPanel. p2 must be a non-null Integer, or getClass throws.
     */
    public final Object invoke(Object p1, Object p2) {
        switch(this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) p1;
                ((Integer)p2).getClass();
                // Each branch passes its own value to updateChangedFlags. Keep each value paired
                // with its render call.
                int changed = ComposeUtils.updateChangedFlags(3073);
                SharedHelpers.renderContent(this.first, this.second, this.third, this.modifier, composer, changed);
                return UnitResult.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) p1;
                ((Integer)p2).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                ComposeUtils.renderPanel(this.first, this.second, this.third, this.modifier, composer, changed);
                return UnitResult.INSTANCE;
            }
        }
    }
}
