/*
 * Layout modifier node that insets its single child by paddings. It resolves start and end against
 * the layout direction and measures the child with constraints shrunk by the padding. It reports
 * its own size as child plus padding clamped to the incoming constraints, and places the child at
 * the left and top offsets.
 */
package unnamed;

public final class InsetPaddingNode extends ModifierNodeBase implements LayoutNodeModifier {

    /**
     * Each side is checked to be non-negative and converted with roundToPx on every measure pass.
     */
    public PaddingSpec paddings;

    @Override
    public final MeasureOutcome measure(MeasureContext density, MeasureTarget measurable, long constraints) {
        PaddingSpec paddings = this.paddings;
        float start = 0;
        // In right-to-left layout the left edge takes the end padding, and the right edge takes
        // the start padding.
        if (density.getLayoutDirection() == Direction.Ltr)
            start = paddings.start;
        else
            start = paddings.end;
        PaddingSpec paddings1 = this.paddings;
        float top = paddings1.top;
        float end = 0;
        if (density.getLayoutDirection() == Direction.Ltr)
            end = paddings1.end;
        else
            end = paddings1.start;
        float bottom = this.paddings.bottom;
        // Non-short-circuit & evaluates all four comparisons; any negative side calls
        // Requirements.fail.
        if (!((Float.compare(start, 0) >= 0) & (Float.compare(top, 0) >= 0)
                & (Float.compare(end, 0) >= 0) & (Float.compare(bottom, 0) >= 0))) {
            Requirements.fail("Padding must be non-negative");
        }
        // Each side is rounded on its own before summing, so the total can differ from rounding
        // the summed padding.
        int horizontal = density.roundToPx(start) + density.roundToPx(end);
        int vertical = density.roundToPx(top) + density.roundToPx(bottom);
        // The child's constraints shrink by the padding, so the child cannot claim the padded
        // area.
        PlacedBox placeable = measurable.measure(ConstraintMath.offset(constraints, -horizontal, -vertical));
        // For example, a 100 px child with 8 px each side gives 116, then clamped to the
        // constraints' width range.
        int width = ConstraintMath.constrainWidth(placeable.width + horizontal, constraints);
        int height = ConstraintMath.constrainHeight(placeable.height + vertical, constraints);
        // The child's offset is the rounded left and top padding, so in right-to-left layout x
        // comes from the end padding.
        PlaceAction placementBlock = new PlaceAction(placeable, density.roundToPx(start), density.roundToPx(top), 2);
        MeasureOutcome result = density.layout(width, height, EmptyMapHolder.INSTANCE, placementBlock);
        return result;
    }
}
