package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose UI's AnnotatedString: the text and its annotated ranges (span styles and
 * links).
 */
public final class EncodedPair {
    /** One annotated range: a SpanStyleSpec or a LinkAnnotationBase over [start, end). */
    public static final class Range {
        public final Object item;
        public final int start;
        public final int end;

        public Range(Object item, int start, int end) {
            this.item = item;
            this.start = start;
            this.end = end;
        }
    }

    public final String text;
    public final List<Range> annotations;
    /** The paragraph-style ranges (EncodedItem over a BlockStyle); null when there are none. */
    public java.util.ArrayList styleRanges;


    public EncodedPair(String text) {
        this(text, Collections.emptyList());
    }

    public EncodedPair(String text, List<Range> annotations) {
        this.text = text;
        this.annotations = annotations;
    }

    /** AnnotatedString.mapAnnotations: each annotation replaced by what transform returns for it. */
    public EncodedPair withStyles(Function1 transform) {
        List<Range> mapped = new ArrayList<>(annotations.size());
        for (Range range : annotations) {
            mapped.add((Range) transform.invoke(range));
        }
        return new EncodedPair(text, mapped);
    }

    @Override
    public String toString() {
        return text;
    }
}
