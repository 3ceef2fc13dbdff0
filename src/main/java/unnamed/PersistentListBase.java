/*
 * Base for list types whose modifying operations return a list instead of changing this one.
 * Single-element changes are left to subclasses. Bulk appends go through a builder. Lookup,
 * iteration and sub-lists are built from indexOf, listIterator(int) and a view class.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentListBase extends ListBase {
    public abstract PersistentListBase insertAt(int i, Object obj);

    public abstract PersistentListBase append(Object obj);

    /**
     * Appends the whole collection in one builder pass, so the result is built once rather than
     * once per element.
     */
    public PersistentListBase appendAll(Collection collection) {
        PersistentListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract PersistentListBuilder builder();

    @Override
    public final boolean contains(Object obj) {
        // Relies on indexOf returning -1 for an absent element, including a null one if indexOf
        // accepts null.
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Collection collection2 = collection;
        // An empty argument is contained trivially. The instanceof test is true for any non-null
        // argument, so it only guards the isEmpty call.
        if (collection2 instanceof Collection && collection2.isEmpty()) {
            return true;
        }
        // Stops at the first missing element, so the cost is at most one indexOf scan per element.
        for (Object element : collection2) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    public abstract PersistentListBase filter(CollectionFilter collectionFilter);

    @Override
    public final Iterator iterator() {
        // Both iterator forms start at index 0 of the subclass's positioned list iterator.
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract PersistentListBase removeAt(int i);

    public abstract PersistentListBase setAt(int i, Object obj);

    @Override
    public final List subList(int i, int i2) {
        // Returns a view over this list between the two indices rather than a copy.
        return new ListSubView(this, i, i2);
    }

    public PersistentListBase() {
        super(0);
    }
}
