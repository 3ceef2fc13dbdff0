/*
 * Supplier that reads the item at a fixed index from selectionInfo.content on each invoke. Because
 * it reads at call time rather than capturing the list, it uses whatever content holds when
 * called.
 */
package unnamed;

public final class IndexedLookup implements ValueSupplier {
    public final SelectionInfo selectionInfo;
    public final int index;

    public IndexedLookup(SelectionInfo selectionInfo, int index) {
        this.selectionInfo = selectionInfo;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return ((TextLayoutResult) this.selectionInfo.content).items.get(this.index);
    }
}
