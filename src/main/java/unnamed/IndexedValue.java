package unnamed;

/**
 * Pairs a position with its payload; neither field can be reassigned.
 */
public final class IndexedValue {
	public final int index;
	public final Payload value;

	public IndexedValue(int index, Payload value) {
		super();
		this.index = index;
		this.value = value;
	}
}
