/*
 * Flattens one of two lists of deferred suppliers held by DeferredChildLists into a new ArrayList.
 * Kind 0 reads primarySources, and every other kind reads secondarySources. Each supplier is
 * invoked in list order and its returned list is appended. The owner's field is then replaced with
 * EmptyItems.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ChildResultCollector implements Function0 {
    public final int kind;
    public final DeferredChildLists lists;

    public ChildResultCollector(DeferredChildLists lists, int kind) {
        this.kind = kind;
        this.lists = lists;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        int i = this.kind;
        int index = 0;
        EmptyItems empty = EmptyItems.INSTANCE;
        DeferredChildLists owner = this.lists;
        switch (i) {
            case 0:
                List list = owner.primarySources;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                while (index < size) {
                    // Each supplier must return a List, or the cast throws. Results keep supplier
                    // order, so suppliers [s1, s2] returning [a] and [b, c] give [a, b, c].
                    CollectionUtils.appendAll((List) ((Function0) list.get(index)).invoke(), arrayList);
                    index++;
                }
                // The field is replaced only after every supplier has run. If a supplier throws,
                // the original list stays in place.
                owner.primarySources = empty;
                return arrayList;
            default:
                List sources = owner.secondarySources;
                ArrayList collected = new ArrayList();
                int count = sources.size();
                while (index < count) {
                    CollectionUtils.appendAll((List) ((Function0) sources.get(index)).invoke(), collected);
                    index++;
                }
                owner.secondarySources = empty;
                return collected;
        }
    }
}
