package unnamed;

/**
 * Stand-in for Compose UI's LinkAnnotation: a link over a range of an annotated text.
 */
public abstract class LinkAnnotationBase {
    public abstract TextLinkStyles getStyle();
}
