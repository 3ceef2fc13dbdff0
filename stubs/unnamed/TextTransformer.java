package unnamed;

/**
 * Stand-in for a Compose text holder that SwitchTask's case 10 reads: an annotated text and the
 * transforms to run on it (each a Function1 over a TextBuilderScope).
 */
public final class TextTransformer {
    public final TransformList transforms = new TransformList();
    public AnnotatedText text;
}
