package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A sequence with each element passed through the mapper. */
public class MappedSequence implements Sequence {
    private final Sequence source;
    private final Function1 mapper;

    public MappedSequence(Sequence source, Function1 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.map(source, mapper).iterator();
    }
}
