/*
 * Condition that asks owner whether it owns the ListItem currently in holder.value at index.
 * holder is read on each test, so later changes to it count.
 */
package unnamed;

public final class OwnedItemPredicate implements Condition {
    public final ItemOwner owner;
    public final Frame holder;
    public final int index;

    @Override
    public final boolean test() {
        return this.owner.ownsItem((ListItem) this.holder.value, this.index);
    }

    public OwnedItemPredicate(ItemOwner owner, Frame holder, int index) {
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }
}
