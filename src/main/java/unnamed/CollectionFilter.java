/*
 * A Function1 whose behaviour kind selects. Kinds 0 and 1 return whether the held collection
 * contains the value. Any other kind treats the value as a List, removes in place every element
 * not in the collection, and returns whether the list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionFilter(int i, Collection collection) {
        this.kind = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                return this.collection.contains(value);
            }
            case 1: {
                return this.collection.contains(value);
            }
            default: {
                // The caller's list is modified, and the collection itself is left as it is.
                return ((List)value).retainAll(this.collection);
            }
        }
    }
}
