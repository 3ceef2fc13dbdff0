/*
 * An immutable trim-path description holding start, end and offset values, a type and a relative
 * flag. Its a method ignores the host and source and returns a yp3 built from the insets and this
 * object.
 */
package unnamed;

public final class TrimPathContent implements ub0 {
    public final int type;
    public final zf startValue;
    public final zf endValue;
    public final zf offsetValue;
    public final boolean isRelative;

    public TrimPathContent(String str, int type, zf startValue, zf endValue, zf offsetValue, boolean isRelative) {
        this.type = type;
        this.startValue = startValue;
        this.endValue = endValue;
        this.offsetValue = offsetValue;
        this.isRelative = isRelative;
    }

    @Override
    public final hb0 a(ux1 host, gx1 source, ht contentInsets) {
        return new yp3(contentInsets, this);
    }

    @Override
    public final String toString() {
        // The text shows only start, end and offset; type and isRelative are left out.
        return "Trim Path: {start: " + this.startValue + ", end: " + this.endValue + ", offset: " + this.offsetValue + "}";
    }
}
