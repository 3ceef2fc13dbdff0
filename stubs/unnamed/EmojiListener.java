// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader: starts loading the emoji metadata.
package unnamed;

public interface EmojiListener {
    void initEmojiCompat(MetadataRepoLoaderCallback callback);
}
