package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's Sequence.take: at most count leading elements of source (kind 1). */
public final class TrailingSequence implements Sequence {
    public final Sequence source;
    public final int count;
    public final int kind;

    public TrailingSequence(Sequence source, int count, int kind) {
        this.source = source;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.take(source, count).iterator();
    }
}
