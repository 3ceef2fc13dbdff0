package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for material3 Text's link restyling: a link without its own styles takes the given
 * default link styles; other ranges stay as they are.
 */
public final class IndexedTransform implements Function1 {
    private final TextLinkStyles linkStyles;

    public IndexedTransform(int kind, TextLinkStyles linkStyles) {
        this.linkStyles = linkStyles;
    }

    @Override
    public Object invoke(Object rangeArg) {
        AnnotationRange range = (AnnotationRange) rangeArg;
        if (range.item instanceof UrlLinkAnnotation && ((UrlLinkAnnotation) range.item).style == null) {
            return new AnnotationRange(new UrlLinkAnnotation(((UrlLinkAnnotation) range.item).url, linkStyles), range.start, range.end);
        }
        return range;
    }
}
