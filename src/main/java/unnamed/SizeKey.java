/*
 * Key that pairs a Float with a FloatTransform. It is equal to another key when both values match,
 * and it compares transforms through StringUtils2.areEqual.
 */
package unnamed;

public final class SizeKey {

	public final Float value;

	public FloatTransform transform;

	public SizeKey(Float f, FloatTransform fltransform) {
		this.value = f;
		this.transform = fltransform;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof SizeKey) {
			SizeKey other = (SizeKey) obj;
            return other.value.equals(value) && StringUtils2.areEqual(other.transform, transform);
		}
		return false;
	}

	@Override
    public final int hashCode() {
        // transform can be reassigned; doing so while the key sits in a hash-based collection
        // changes its hash code.
        return this.transform.hashCode() + LogHelper.hashCombineInt(0, this.value.hashCode() * 31, 31);
    }
}
