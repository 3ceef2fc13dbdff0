package unnamed;

import java.util.Iterator;
import java.util.function.Function;
import kotlin.jvm.functions.Function1;

/** The leading items of source for which predicate holds. */
public final class TakeWhileSequence implements SequenceSource {
    public final Iterable source;
    public final Function predicate;

    public TakeWhileSequence(Iterable source, Function1 predicate) {
        this.source = source;
        this.predicate = predicate::invoke;
    }

    @Override
    public Iterator iterator() {
        return new SequenceSourceIterator(this);
    }
}
