// Stand-in for emoji2's FontRequestEmojiCompatConfig: the config and its font loader.
package unnamed;

public final class EmojiFont {
    public final EmojiCompatFont loader;

    public EmojiFont(EmojiCompatFont loader) {
        this.loader = loader;
    }
}
