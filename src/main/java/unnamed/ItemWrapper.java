package unnamed;

/**
 * Wraps one item of a list; kind says what the item is.
 */
public final class ItemWrapper {
    public final Object item;
    public final int kind;

    public ItemWrapper(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }
}
