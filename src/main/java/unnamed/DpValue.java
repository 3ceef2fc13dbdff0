/*
 * Wraps a float dp measurement and compares, hashes and tests equality with Float semantics, so
 * NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class DpValue implements Comparable {
	public final float value;

	public DpValue(float value) {
		this.value = value;
	}

	public static final boolean floatEquals(float f, float f2) {
		return Float.compare(f, f2) == 0;
	}

	/**
	 * NaN prints as Dp.Unspecified, and 1.5f prints as 1.5.dp.
	 */
	public static String formatDp(float f) {
		if (Float.isNaN(f)) {
			return "Dp.Unspecified";
		}
		return f + ".dp";
	}

	@Override
	public final int compareTo(Object obj) {
		// A non-DpValue argument throws ClassCastException.
		DpValue dp = (DpValue) obj;
		return Float.compare(this.value, dp.value);
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof DpValue)) {
			return false;
		}
		float f = ((DpValue) obj).value;
		return Float.compare(this.value, f) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(this.value);
	}

	@Override
	public final String toString() {
		return formatDp(this.value);
	}
}
