package unnamed;

// Stand-in for emoji2's EmojiSpan: a span that is deleted whole.
public abstract class TextSpan {
}
