package unnamed;

/**
 * Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback: called for each emoji found.
 */
public interface SpanProcessCallback {
    Object result();

    boolean process(CharSequence text, int start, int end, EmojiMetadata metadata);
}
