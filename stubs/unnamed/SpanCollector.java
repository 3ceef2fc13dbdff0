package unnamed;

import android.text.Spannable;

/**
 * Stand-in for emoji2's UnprecomputeTextOnModificationSpannable: spans set on the wrapped text.
 */
public final class SpanCollector {
    public final Spannable spannable;

    public SpanCollector(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        spannable.setSpan(span, start, end, flags);
    }
}
