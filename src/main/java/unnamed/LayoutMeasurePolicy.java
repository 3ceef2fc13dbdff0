/*
 * Adapts a measure block to a layout owner. Before each measure it copies layout direction,
 * density and font scale into the owner's shared scope, then runs the block on either the
 * lookahead path or the approach path.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy extends MeasurePolicyBase {
    public final BinaryFunction measureBlock;
    public final MeasureOwner owner;

    public LayoutMeasurePolicy(MeasureOwner owner, BinaryFunction measureBlock, String debugName) {
        super(debugName);
        this.owner = owner;
        this.measureBlock = measureBlock;
    }

    @Override
    public final MeasureOutput measure(MeasureContext measureScope, List list, long j) {
        MeasureOwner owner = this.owner;
        MeasureScopeState scopeState = owner.scope;
        scopeState.layoutDirection = measureScope.getLayoutDirection();
        scopeState.density = measureScope.getDensity();
        scopeState.fontScale = measureScope.getFontScale();
        MeasureOutput measure;
        int measuredCount;
        // The main scope is used on a lookahead pass, or when the root has no lookahead root.
        // Every other pass uses the approach scope.
        if (measureScope.isLookingAhead() || owner.root.lookaheadRoot == null) {
            // The counter is reset before the block runs, so measuredCount counts only what this
            // pass used.
            owner.currentIndex = 0;
            measure = (MeasureOutput) measureBlock.invoke(scopeState, new ConstraintsBox(j));
            measuredCount = owner.currentIndex;
            // The final 1 here and 0 on the approach path record which path produced the result.
            return new MeasuredResult(measure, owner, measuredCount, measure, 1);
        } else {
            owner.approachIndex = 0;
            measure = (MeasureOutput) measureBlock.invoke(owner.approachScope, new ConstraintsBox(j));
            measuredCount = owner.approachIndex;
            return new MeasuredResult(measure, owner, measuredCount, measure, 0);
        }
    }
}
