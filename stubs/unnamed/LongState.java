// Stands in for Compose runtime's MutableLongState as created with a start value.
package unnamed;

public final class LongState {
    public long value;

    public LongState(long value) {
        this.value = value;
    }
}
