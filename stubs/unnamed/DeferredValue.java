// Stands in for a Compose UI value that is set later; EmptyMarker until then.
package unnamed;

public class DeferredValue {
    public Object value = EmptyMarker.INSTANCE;

    public Object currentValue() {
        return value;
    }
}
