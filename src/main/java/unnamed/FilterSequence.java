package unnamed;

import java.util.Iterator;
import java.util.function.Function;
import kotlin.jvm.functions.Function1;

/** The items of source for which predicate gives expected. */
public class FilterSequence implements SequenceSource {
    public final Iterable source;
    public final boolean expected;
    public final Function predicate;

    public FilterSequence(Iterable source, boolean expected, Function1 predicate) {
        this.source = source;
        this.expected = expected;
        this.predicate = predicate::invoke;
    }

    @Override
    public Iterator iterator() {
        return new SequenceSourceIterator(this);
    }
}
