package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Kotlin's Sequence.map, under the name the account list calls: MappedSequence. */
public final class SequenceMapper extends MappedSequence {
    public SequenceMapper(Sequence source, Function1 transform, int kind) {
        super(source, transform, kind);
    }
}
