package unnamed;

/** A list item as Notifier.showItem draws it: its label. */
public final class ItemState {
    public final String label;

    public ItemState(String label) {
        this.label = label;
    }
}
