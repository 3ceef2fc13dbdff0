package unnamed;

import kotlin.sequences.Sequence;

/** Kotlin's DropTakeSequence: a sequence that takes its first elements itself. */
public interface SlicingSequence extends Sequence {
    Sequence leadingFor(int count);
}
