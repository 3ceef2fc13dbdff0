// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback: told of each emoji sequence found.
package unnamed;

public interface EmojiHandler {
    /** Returns false to stop the walk. */
    boolean handle(CharSequence text, int start, int end, CmapTable metadata);

    Object result();
}
