package unnamed;

// Stands in for a Compose lazy layout interval: the index it starts at.
public class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
