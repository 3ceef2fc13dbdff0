/*
 * Supplies a constant scale of 1.0 on both axes, whatever two longs it is given.
 */
package unnamed;

public final class FixedScale implements LongBinaryOperator {

	@Override
	public long apply(long j, long j2) {
		// Both scale factors are 1.0, packed into one long
		long packed = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
		int ignored = ScaleFactor.DEFAULT;
		// The upper 32 bits hold one float's raw bits and the lower 32 bits the other's. Both
		// floats are 1.0f.
		return packed;
	}

	public boolean equals(Object obj) {
		// Every FixedScale equals every other, which matches the constant hashCode.
		return this == obj || ((obj instanceof FixedScale) && Float.compare(1.0F, 1.0F) == 0);
	}

	public int hashCode() {
		return Float.hashCode(1.0F);
	}

	public String toString() {
		return "FixedScale(value=1.0)";
	}
}
