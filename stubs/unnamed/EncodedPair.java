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
    public final String text;
    public final List<AnnotationRange> annotations;
    /** The paragraph-style ranges (EncodedItem over a BlockStyle); null when there are none. */
    public java.util.ArrayList styleRanges;


    public EncodedPair(String text) {
        this(text, Collections.emptyList());
    }

    public EncodedPair(String text, List<AnnotationRange> annotations) {
        this.text = text;
        this.annotations = annotations;
    }

    /** AnnotatedString.mapAnnotations: each annotation replaced by what transform returns for it. */
    public EncodedPair withStyles(Function1 transform) {
        List<AnnotationRange> mapped = new ArrayList<>(annotations.size());
        for (AnnotationRange range : annotations) {
            mapped.add((AnnotationRange) transform.invoke(range));
        }
        return new EncodedPair(text, mapped);
    }

    @Override
    public String toString() {
        return text;
    }
}
