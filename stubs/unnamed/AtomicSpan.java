// Stand-in for emoji2's EmojiSpan: a span that is deleted as one unit.
package unnamed;

import android.text.style.ReplacementSpan;

public abstract class AtomicSpan extends ReplacementSpan {
}
