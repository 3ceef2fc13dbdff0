/*
 * Offsets a box inside a larger space along x by a fixed horizontal bias, and the y offset is
 * always 0. The result is the same for every layout direction, and equals and hashCode depend only
 * on the bias.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements LongBinaryOp {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override
    public final long apply(long size, long space, HorizontalLayoutDirection scope) {
        // Both inputs pack two ints: the high 32 bits hold the width and the low 32 bits the
        // height.
        int width = (int) (size >> 32);
        int height = (int) (size & 4294967295L);

        int left = (int) (space >> 32);
        int top = (int) (space & 4294967295L);
        int i = left - width;
        int i2 = top - height;
        // x = round((1 + bias) * free width / 2). With width 100 in a space of 300, bias -1 gives
        // 0, bias 0 gives 100 and bias 1 gives 200.
        int x = Math.round((1.0f + this.horizontalBias) * (((float) i) / 2.0f));

        //垂直偏移固定为 -1.0，系数 (1 + verticalBias) 为 0
        int y = Math.round((((float) i2) / 2.0f) * 0.0f);

        return ((long) y & 4294967295L) | ((long) x << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment alignmentAbsolute = (BiasAbsoluteAlignment) obj;

        if (Float.compare(this.horizontalBias, alignmentAbsolute.horizontalBias) != 0 || Float.compare(-1.0f, -1.0f) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.valueOf(-1.0f).hashCode() + (Float.valueOf(this.horizontalBias).hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
