package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChildResultCollector implements Supplier2 {
    public final int kind;
    public final DeferredChildLists lists;

    public ChildResultCollector(DeferredChildLists lists, int kind) {
        this.kind = kind;
        this.lists = lists;
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        int i = this.kind;
        int index = 0;
        EmptyItems empty = EmptyItems.INSTANCE;
        DeferredChildLists owner = this.lists;
        // Kind 0 drains primarySources; any other kind drains secondarySources.
        switch (i) {
            case 0:
                List list = owner.primarySources;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                while (index < size) {
                    // Each source is a supplier whose result is cast to List and appended in
                    // source order.
                    CollectionUtils.appendAll((List) ((Supplier2) list.get(index)).get(), arrayList);
                    index++;
                }
                // Sources are replaced only after every supplier returned. If one throws, the list
                // is kept and the suppliers run again on the next get.
                owner.primarySources = empty;
                return arrayList;
            default:
                List sources = owner.secondarySources;
                ArrayList collected = new ArrayList();
                int count = sources.size();
                while (index < count) {
                    CollectionUtils.appendAll((List) ((Supplier2) sources.get(index)).get(), collected);
                    index++;
                }
                owner.secondarySources = empty;
                return collected;
        }
    }
}
