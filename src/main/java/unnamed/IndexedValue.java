/*
 * Immutable pairing of an integer index with an okio ByteString value.
 */
package unnamed;

import okio.ByteString;

public final class IndexedValue {
	public final int index;
	public final ByteString value;

	public IndexedValue(int index, ByteString value) {
		super();
		this.index = index;
		this.value = value;
	}
}
