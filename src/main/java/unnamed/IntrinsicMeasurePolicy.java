package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Intrinsic sizes are derived by running the ordinary measure with every child wrapped as an
 * intrinsic measurable. Implementations then need only measure().
 */
public interface IntrinsicMeasurePolicy {
    /**
     * Measures the children as maximum-width intrinsic measurables and returns the resulting width.
     *
     * @param measurables The list of children to calculate size from.
     * @param h           The size passed as constraint for the measurement.
     * @return The intrinsic width, in pixels.
     */

    default int getMaxIntrinsicWidth(MeasureScope measureScope, List measurables, int h) {
        // Sized to the child count. An empty child list still reaches measure() with an empty
        // list.
        ArrayList list = new ArrayList(measurables.size());
        int i = 0;
        for (int size = measurables.size(); i < size; i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            // Each child is tagged Max and Width, so its measure() answers with its maximum
            // intrinsic width instead of a real layout.
            list.add(new IntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 0));
        }

        // For width queries the given size goes in the second argument. Height queries put it in
        // the first.
        long constraints = ConstraintsKt.createConstraints(0, h, 7);
        // The caller's scope and its layout direction are wrapped. Only the width of the result is
        // used; the height is ignored.
        return measure(new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection()), list, constraints).getWidth();
    }

    /**
     * Measures the children as minimum-width intrinsic measurables and returns the resulting width.
     *
     * @param measurables The list of children to calculate size from.
     * @param h           The size passed as constraint for the measurement.
     * @return The intrinsic width, in pixels.
     */
    default int getMinIntrinsicWidth(MeasureScope measureScope, List measurables, int h) {
        ArrayList list = new ArrayList(measurables.size());
        int i = 0;
        for (int size = measurables.size(); i < size; i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            list.add(new IntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 0));
        }

        long constraints = ConstraintsKt.createConstraints(0, h, 7);
        return measure(new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection()), list, constraints).getWidth();
    }

    /**
     * Measures the children as maximum-height intrinsic measurables and returns the resulting height.
     *
     * @param measurables The list of children to calculate size from.
     * @param h           The size passed as constraint for the measurement.
     * @return The intrinsic height, in pixels.
     */
    default int getMaxIntrinsicHeight(MeasureScope measureScope, List measurables, int h) {
        ArrayList list = new ArrayList(measurables.size());
        int i = 0;
        for (int size = measurables.size(); i < size; i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            list.add(new IntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 0));
        }

        // Mirrors the width case: the given size is the first argument, and only the height is
        // read.
        long constraints = ConstraintsKt.createConstraints(h, 0, 13);
        return measure(new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection()), list, constraints).getHeight();
    }

    /**
     * Measures the children as minimum-height intrinsic measurables and returns the resulting height.
     *
     * @param measurables The list of children to calculate size from.
     * @param h           The size passed as constraint for the measurement.
     * @return The intrinsic height, in pixels.
     */
    default int getMinIntrinsicHeight(MeasureScope measureScope, List measurables, int h) {
        ArrayList list = new ArrayList(measurables.size());
        int i = 0;
        for (int size = measurables.size(); i < size; i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            list.add(new IntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 0));
        }

        long constraints = ConstraintsKt.createConstraints(h, 0, 13);
        return measure(new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection()), list, constraints).getHeight();
    }

    /**
     * The only abstract member. All four intrinsic defaults call it with the wrapped children.
     */
    MeasureResult measure(Density measureScope, List list, long j);
}
