package unnamed;

/** An annotation on a span of styled text (Compose's AnnotatedString.Annotation). */
public interface Annotation {
}
