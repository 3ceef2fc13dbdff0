package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilteredFiles extends FilterSequence {
    public FilteredFiles(Iterable source, boolean expected, Function1 predicate) {
        super(source, expected, predicate);
    }
}
