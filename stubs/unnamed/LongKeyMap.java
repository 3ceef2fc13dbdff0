// Stands in for Compose UI's long-keyed sparse array of pointer states and changes.
package unnamed;

public class LongKeyMap extends SparseList {
    public LongKeyMap(int capacity) {
        super(capacity);
    }

    public LongKeyMap(Object unused) {
        this(10);
    }
}
