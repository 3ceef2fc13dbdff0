/*
 * A relative vertical path command that moves by dy. Two commands are equal exactly when their dy
 * values compare equal.
 */
package unnamed;

public final class RelativeVerticalTo extends PathCommand {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if(this==other) {
          return true;
        }
        if(!(other instanceof RelativeVerticalTo)) {
          return false;
        }
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, matching
        // Float.hashCode below.
        return Float.compare(this.dy, ((RelativeVerticalTo)other).dy)==0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return StringConcatKt.appendCloseFloat(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
