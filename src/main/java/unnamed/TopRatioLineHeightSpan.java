/*
 * LineHeightSpan that forces each line to one pixel height, rounded up from ratio, and uses
 * topRatio to split the added or removed space above and below the text. The first chooseHeight
 * call with a non-empty font height computes the adjusted metrics and caches them in the orig
 * fields. Every later line reuses them. The first line takes origTop and the last line takes
 * origDescent, so those outer edges can keep the font's own extent.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {

    public final float ratio;

    public final int lastLineEnd;

    public final boolean useBottomRatio;

    public final boolean useTopRatio;


    public final float topRatio;

    public final boolean fixedFirstLine;

    public TopRatioLineHeightSpan(float ratio, int lastLineEnd,
                                  boolean includeDescents,
                                  boolean includeAscents,
                                  float topRatio,
                                  boolean fixedFirstLine) {
        this.ratio = ratio;
        this.lastLineEnd = lastLineEnd;
        this.useBottomRatio = includeDescents;
        this.useTopRatio = includeAscents;
        this.topRatio = topRatio;
        this.fixedFirstLine = fixedFirstLine;

        // MIN_VALUE marks the cache as not yet computed.
        origTop = origAscent = origBottom = origDescent = Integer.MIN_VALUE;

        // -1 tells chooseHeight to derive the split from the font's ascent share.
        if (0.0f <= topRatio && topRatio <= 1.0f || topRatio == -1f) {
            return;
        }
        Checks.fail("topRatio should be in [0..1] range or -1");
    }

    public int origTop;

    public int origAscent;

    public int origBottom;

    public int origDescent;

    public int spanTop;

    public int spanBottom;

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm) {
        int need = fm.descent - fm.ascent;
        // Zero-height metrics are left untouched and do not fill the cache.
        if (need <= 0) {
            return;
        }

        final boolean isFirstLine = start == 0;
        final boolean isLastLine = end == lastLineEnd;

        final boolean includeAscents = useTopRatio;
        final boolean includeDescents = useBottomRatio;

        // A single line with both flags set keeps the font metrics unchanged.
        if (isFirstLine && isLastLine && includeDescents && includeAscents) {
            return;
        }


        if (origTop == Integer.MIN_VALUE) {
            int r = (int) (float) Math.ceil(ratio);
            int extra = r - need;
            float tr = topRatio;

            // When the font is already at least as tall as the target, fixedFirstLine keeps the
            // font metrics for every line.
            if (fixedFirstLine && extra <= 0) {

                origAscent = fm.ascent;
                origBottom = fm.descent;
                origTop = fm.ascent;
                origDescent = fm.descent;

                spanTop = 0;
                spanBottom = 0;
            } else {


                if (tr == -1f) {

                    tr = Math.abs((float) fm.ascent) / (float) (fm.descent - fm.ascent);

                }

                // Example: ascent -8, descent 2 and ratio 14 give r 14, extra 4 and tr 0.8, so the
                // offset is ceil(0.8) = 1. origBottom becomes 3 and origAscent -11, putting three
                // pixels above the text and one below.
                int offset = (int) (float) (extra <= 0 ? Math.ceil(extra * tr) : Math.ceil((1.0f - tr) * extra));

                origBottom = fm.descent + offset;
                origAscent = origBottom - r;
                // includeDescents keeps the font ascent on the first line, and includeAscents
                // keeps the font descent on the last line.
                origTop = includeDescents ? fm.ascent : origBottom - r;
                origDescent = includeAscents ? fm.descent : origBottom;

                // These record how far the outer edges moved from the font metrics; this class
                // never reads them.
                spanTop = fm.ascent - origTop;
                spanBottom = origDescent - fm.descent;
            }
        }
        fm.ascent = isFirstLine ? origTop : origAscent;
        fm.descent = isLastLine ? origDescent : origBottom;
    }
}
