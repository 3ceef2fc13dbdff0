package unnamed;

/**
 * Stand-in for emoji2's TypefaceEmojiSpan over one emoji's metadata.
 */
public final class MetadataSpan {
    public final EmojiMetadata metadata;

    public MetadataSpan(EmojiMetadata metadata) {
        this.metadata = metadata;
    }
}
