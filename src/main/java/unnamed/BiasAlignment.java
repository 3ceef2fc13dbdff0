/*
 * Computes the offset that places one size inside another by bias. Each packed long holds the
 * width in its high 32 bits and the height in its low 32 bits. A bias of -1 aligns to the start or
 * top, 0 centers, and 1 aligns to the end or bottom. The horizontal bias is mirrored for
 * right-to-left layouts.
 */
package unnamed;

public final class BiasAlignment implements LongBinaryOp {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public long apply(long j, long j2, HorizontalLayoutDirection layoutDirection) {
        float f5 = (((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L))) / 2.0f;
        float dir;
        if (layoutDirection == HorizontalLayoutDirection.Ltr) {
            dir = horizontalBias;
        } else {
            dir = horizontalBias * (-1.0f);
        }
        // e.g. sizes (100, 50) inside (300, 150) with biases 0 and 1 under Ltr: x = (0+1)*100 =
        // 100 and y = (1+1)*50 = 100. Under Rtl, a horizontal bias of -1 becomes 1 and lands on
        // the right.
        float f4 = (dir + 1.0f) * ((((int) (j2 >> 32)) - ((int) (j >> 32))) / 2.0f);
        float f3 = (1.0f + verticalBias) * f5;
        // Each offset is rounded to the nearest int and repacked the same way, with y masked so
        // its sign bits cannot overwrite x.
        return ((long) Math.round(f4) << 32) | (Math.round(f3) & 4294967295L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof BiasAlignment) {
            BiasAlignment biasAlignment = (BiasAlignment) o;

            return (Float.compare(horizontalBias, biasAlignment.horizontalBias) == 0
                    && Float.compare(verticalBias, biasAlignment.verticalBias) == 0);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Float.hashCode(verticalBias) + (Float.hashCode(horizontalBias) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(horizontalBias);
        sb.append(", verticalBias=");
        return StringBuilderHelper.finishFloat(sb, verticalBias, ')');
    }
}
