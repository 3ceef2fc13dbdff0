// Stand-in for Compose UI's ParagraphIntrinsics: the widest line and the widest word of a paragraph.
package unnamed;

import android.graphics.Paint;

import java.util.List;

public final class ParagraphMeasure {
    public final String text;
    public final ParagraphHolder style;
    public final List annotations;
    public final List placeholders;
    public final Options fontResolver;
    public final LayoutMetrics density;
    private final Paint paint = new Paint();

    public ParagraphMeasure(String text, ParagraphHolder style, List annotations, List placeholders, Options fontResolver, LayoutMetrics density) {
        this.text = text;
        this.style = style;
        this.annotations = annotations;
        this.placeholders = placeholders;
        this.fontResolver = fontResolver;
        this.density = density;
    }

    /** Fonts here resolve at once, so a measure never goes stale. */
    public boolean isStale() {
        return false;
    }

    public float maxIntrinsicWidth() {
        return widestLine(text, paint);
    }

    /** The widest of the text's lines as the paint measures them. */
    static float widestLine(String text, Paint paint) {
        float max = 0f;
        for (String line : text.split("\n", -1)) {
            max = Math.max(max, paint.measureText(line));
        }
        return max;
    }

    public float minIntrinsicWidth() {
        float max = 0f;
        for (String word : text.split("\\s+")) {
            max = Math.max(max, paint.measureText(word));
        }
        return max;
    }
}
