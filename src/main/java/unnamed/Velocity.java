/*
 * Represents a two-dimensional velocity in pixels per second as two float bit patterns in one
 * long. Static helpers read, add, subtract, copy and format those longs, and the instance wraps a
 * packed long for equality, hashing and printing.
 */
package unnamed;

// Packs x in the high and y in the low 32 bits of a long.
public final class Velocity {
    public static final long plus(long j, long j2) {
        float x = getX(j2) + getX(j);
        float y = getY(j2) + getY(j);
        long xBits = Float.floatToRawIntBits(x);
        // Masking y keeps its sign bits from overwriting x; both orders of OR give the same long.
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }
    
    public static final long minus(long j, long j2) {
        float x = getX(j) - getX(j2);
        float y = getY(j) - getY(j2);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }
    
    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (4294967295L & j));
    }
    
    public static final float getX(long j) {
        // The int cast drops the sign-extended bits, leaving x's exact pattern.
        return Float.intBitsToFloat((int) (j >> 32));
    }
    
    public static long copy(long j, float f, float f2, int i) {
        // Bit 1 of i keeps the current x and bit 2 keeps the current y in place of f and f2, e.g.
        // i = 2 gives x = f and takes y from j.
        float x = (i & 1) != 0 ? getX(j) : f;
        float y = (i & 2) != 0 ? getY(j) : f2;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }
    
    public static String formatVelocity(final long n) {
        final StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(Velocity.getX(n));
        sb.append(", ");
        sb.append(Velocity.getY(n));
        sb.append(") px/sec");
        return sb.toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        // Compares bit patterns, so 0.0 and -0.0 differ.
        return o instanceof Velocity && packed == ((Velocity)o).packed;
    }
    
    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
    
    @Override
    public String toString() {
        return formatVelocity(packed);
    }
    
    public final long packed;

    public Velocity(final long packed) {
        this.packed = packed;
    }
}
