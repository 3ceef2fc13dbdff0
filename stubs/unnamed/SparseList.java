// Stands in for the long-keyed sparse array of pointer changes that Compose UI's pointer processor walks.
package unnamed;

import androidx.collection.LongSparseArray;

public class SparseList extends LongSparseArray {
    public SparseList(int capacity) {
        super(capacity);
    }
}
