/*
 * Measures a piece of text for layout and caches each result in a field after first use.
 * getMaxIntrinsicWidth takes the width from getBoringMetrics when the text qualifies as boring.
 * Otherwise it measures getWidthText with Layout.getDesiredWidth and rounds the result up. It then
 * adds half a pixel for force-wrap spans or non-zero letter spacing. NaN and a separate computed
 * flag mark values that have not been computed yet.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextLayoutMeasurer {
    /**
     * null is a valid cached result, so boringMetricsComputed tells a cached null apart from
     * metrics not yet computed.
     */
    public BoringLayout.Metrics boringMetrics;
    public boolean boringMetricsComputed;
    public CharSequence widthText;
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    public float maxIntrinsicWidth;
    public float minIntrinsicWidth;

    public TextLayoutMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks the intrinsic widths as not yet computed; getMaxIntrinsicWidth tests for it.
        this.maxIntrinsicWidth = Float.NaN;
        this.minIntrinsicWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getBoringMetrics() {
        if (!this.boringMetricsComputed) {
            TextDirectionHeuristic textDirectionHeuristicFor = TextDirectionHelper.heuristicFor(this.textDirection);
            CharSequence text = this.text;
            // Below API 33, BoringLayout.isBoring takes no direction heuristic. Text that the
            // heuristic reads as right-to-left is therefore treated as not boring and gets null
            // metrics.
            if (Build.VERSION.SDK_INT < 33) {
                this.boringMetrics = textDirectionHeuristicFor.isRtl(text, 0, text.length()) ? null : BoringLayout.isBoring(text, this.paint, null);
            } else {
                this.boringMetrics = ApiCompat.isBoring(text, this.paint, textDirectionHeuristicFor);
            }
            this.boringMetricsComputed = true;
        }
        return this.boringMetrics;
    }

    // Text with every span removed that does not affect metrics; computed once.
    public final CharSequence getWidthText() {
        CharSequence result = this.widthText;
        if (result == null) {
            result = this.text;
            if (result instanceof Spanned) {
                Spanned spanned = (Spanned) result;
                if (TraceHelper.hasSpan(spanned, CharacterStyle.class)) {
                    // A copy is made only when the first span needs removing, leaving the caller's
                    // text untouched; if every span affects metrics, the original text is cached.
                    CharacterStyle[] spans = spanned.getSpans(0, result.length(), CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        SpannableString stripped = null;
                        int next;
                        for (int index = 0; index < spans.length; index = next) {
                            next = index + 1;
                            CharacterStyle style;
                            try {
                                style = spans[index];
                            } catch (ArrayIndexOutOfBoundsException e) {
                                Logs.error(e.getMessage());
                                return null;
                            }
                            if (!(style instanceof MetricAffectingSpan)) {
                                if (stripped == null) {
                                    stripped = new SpannableString(result);
                                }
                                stripped.removeSpan(style);
                            }
                        }
                        if (stripped != null) {
                            result = stripped;
                        }
                    }
                }
            }
            this.widthText = result;
        }
        return result;
    }

    public final float getMaxIntrinsicWidth() {
        if (!Float.isNaN(this.maxIntrinsicWidth)) {
            return this.maxIntrinsicWidth;
        }
        BoringLayout.Metrics metrics = getBoringMetrics();
        // -1 stands for the absence of boring metrics and sends the text to full measurement.
        float f = metrics != null ? metrics.width : -1.0f;
        if (f < 0.0f) {
            int length = getWidthText().length();
            // The desired width is rounded up, so 99.2 becomes 100.
            f = (float) Math.ceil(Layout.getDesiredWidth(getWidthText(), 0, length, this.paint));
        }
        // A zero width, as for empty text, is cached without the 0.5 padding.
        if (!(f == 0.0f)) {
            CharSequence charSequence2 = this.text;
            if (charSequence2 instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence2;
                // Force-wrap spans add 0.5 and return at once, so letter spacing adds nothing
                // further; a measured 100 becomes 100.5.
                if (TraceHelper.hasSpan(spanned, ForceWrapSpan.class) || TraceHelper.hasSpan(spanned, ForceWrapSpan2.class)) {
                    f += 0.5f;
                    this.maxIntrinsicWidth = f;
                    return f;
                }
            }
            // Non-zero letter spacing also adds 0.5, so a measured 100 is cached as 100.5.
            if (this.paint.getLetterSpacing() != 0.0f) {
                f += 0.5f;
            }
        }
        this.maxIntrinsicWidth = f;
        return this.maxIntrinsicWidth;
    }
}
