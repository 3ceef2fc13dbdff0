package unnamed;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** Kotlin's Iterable.asSequence(): the elements of the source list, in order (kind 0: a list). */
public final class ListSource implements Sequence {
    public final int kind;
    public final Object source;

    public ListSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return CollectionsKt.asSequence((Iterable) source).iterator();
    }
}
