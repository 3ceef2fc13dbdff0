package unnamed;

/**
 * Stand-in for emoji2's TypefaceEmojiRasterizer: its cached flags.
 */
public final class EmojiMetadata {
    public int cachedOffset;
}
