/*
 * Mutable layout data for a row or column child: a weight (default 0), a fill flag (default true)
 * and an optional cross-axis alignment. equals and hashCode use exactly these three fields.
 * toString also prints a flowLayoutData entry that is always null.
 */
package unnamed;

public final class RowColumnParentData {
    public float weight = 0.0f;
    public boolean fill = true;
    public HorizontalCrossAxisAlignment crossAxisAlignment = null;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RowColumnParentData) {
                RowColumnParentData rowColumnParentData = (RowColumnParentData) obj;
                // Float.compare makes NaN equal to NaN and keeps 0.0 distinct from -0.0, matching
                // Float.hashCode below.
                if (Float.compare(this.weight, rowColumnParentData.weight) == 0 && this.fill == rowColumnParentData.fill && StringUtils2.areEqual(this.crossAxisAlignment, rowColumnParentData.crossAxisAlignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, then the sum is multiplied by 31 once more;
        // a null alignment adds 0.
        int i = Float.hashCode(this.weight) * 31;
        int i2 = IoUtils.hashCombineBoolean(this.fill, i, 31);
        HorizontalCrossAxisAlignment horizontalCrossAxisAlignment = this.crossAxisAlignment;
        return (i2 + (horizontalCrossAxisAlignment == null ? 0 : horizontalCrossAxisAlignment.hashCode())) * 31;
    }

    @Override
    public final java.lang.String toString() {
        float f = this.weight;
        boolean z = this.fill;
        HorizontalCrossAxisAlignment horizontalCrossAxisAlignment = this.crossAxisAlignment;
        return "RowColumnParentData(weight=" + f + ", fill=" + z + ", crossAxisAlignment=" + horizontalCrossAxisAlignment + ", flowLayoutData=null)";
    }
}
