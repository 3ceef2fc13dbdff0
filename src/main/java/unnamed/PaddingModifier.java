/*
 * Layout modifier that pads its child by insets held in observable state, and provides a value
 * under the insets local key for consumers below it. When locals change, it rebuilds both states
 * from its own insets and the value read from that local. measure reads the padding state, and
 * getValue reads the other state.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class PaddingModifier implements LayoutModifier, LocalConsumer, KeyedValueSource {
    public final State densityState;
    public final State paddingState;
    public final EdgeInsets paddingValues;

    public PaddingModifier(EdgeInsets insets) {
        this.paddingValues = insets;
        // Both states start out holding the given insets until onLocalsUpdated replaces them.
        this.paddingState = JsonHelper.createState(insets);
        this.densityState = JsonHelper.createState(insets);
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, MeasureTarget measurable, long constraints) {
        State state = this.paddingState;
        // Left and right resolve against the layout direction; top and bottom do not depend on it.
        int left = ((EdgeInsets) state.getValue()).getLeft(scope, scope.getLayoutDirection());
        int top = ((EdgeInsets) state.getValue()).getTop(scope);
        int right = ((EdgeInsets) state.getValue()).getRight(scope, scope.getLayoutDirection());
        int bottom = ((EdgeInsets) state.getValue()).getBottom(scope);
        int horizontal = right + left;
        int vertical = bottom + top;
        // The child is measured within bounds shrunk by the total padding, e.g. left 4 and right 6
        // take 10 off the width; the padded size is then clamped back into the incoming
        // constraints.
        PlacedItem placeable = measurable.measure(ConstraintsUtil.offset(constraints, -horizontal, -vertical));
        int width = ConstraintsUtil.constrainWidth(placeable.width + horizontal, constraints);
        int height = ConstraintsUtil.constrainHeight(placeable.height + vertical, constraints);
        // The child is placed offset by left and top inside the padded box.
        return scope.layout(width, height, EmptyLines.INSTANCE, new PlacementBlock(placeable, left, top, 0));
    }

    @Override
    public final void onLocalsUpdated(JsonValueReader reader) {
        EdgeInsets local = (EdgeInsets) reader.getCurrent(Lists.INSETS_LOCAL);
        EdgeInsets insets = this.paddingValues;
        // Both states get new objects built from this modifier's insets and the local value; the
        // argument order differs between the two.
        this.paddingState.setValue(new InsetsDifference(insets, local));
        this.densityState.setValue(new MaxIntrinsicUnion(local, insets));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingModifier)) {
            return false;
        }
        // Only the constructor insets are compared, matching hashCode; the current state values
        // play no part.
        return StringUtils2.areEqual(((PaddingModifier) obj).paddingValues, this.paddingValues);
    }

    @Override
    public final EdgeInsets getValue() {
        return (EdgeInsets) this.densityState.getValue();
    }

    @Override
    public final LocalKey getKey() {
        return Lists.INSETS_LOCAL;
    }

    @Override
    public final int hashCode() {
        return this.paddingValues.hashCode();
    }
}
