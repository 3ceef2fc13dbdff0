/*
 * Wraps a packed long that tags a text unit kind, and gives it value equality and a readable name.
 */
package unnamed;

public final class TextUnitKind {
	public final long packedValue;

	public TextUnitKind(long packedValue) {
		this.packedValue = packedValue;
	}

	public static final boolean isSame(long j, long j2) {
		return j == j2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof TextUnitKind) {
			return this.packedValue == ((TextUnitKind) obj).packedValue;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.packedValue);
	}

	@Override
	public final String toString() {
		long packedValue = this.packedValue;
		// Exactly 0 prints Unspecified, 0x100000000 prints Sp and 0x200000000 prints Em. isSame
		// tests full equality, so 0x100000001 prints Invalid.
		return isSame(packedValue, 0L) ? "Unspecified" : (isSame(packedValue, 0x100000000L) ? "Sp" : (isSame(packedValue, 0x200000000L) ? "Em" : "Invalid"));
	}
}
