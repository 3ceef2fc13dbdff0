package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Kotlin's Sequence.filter (sendWhen true) or filterNot (false), under the name the account list calls: FilteredSequence. */
public final class GroupSequence extends FilteredSequence {
    public GroupSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        super(source, sendWhen, predicate);
    }
}
