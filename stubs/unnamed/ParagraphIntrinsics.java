// Stand-in for Compose UI's ParagraphIntrinsics: measures a text's widest line ahead of layout.
package unnamed;

import android.graphics.Paint;

import java.util.List;

public final class ParagraphIntrinsics {
    public final EncodedPair text;
    public final TextStyleSpec style;
    public final List placeholders;
    public final ScreenDensity density;
    public final FontResolver fontResolver;

    public ParagraphIntrinsics(EncodedPair text, TextStyleSpec style, List placeholders, ScreenDensity density, FontResolver fontResolver) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.density = density;
        this.fontResolver = fontResolver;
    }

    /** The widest line, in pixels. */
    public float measure() {
        Paint paint = new Paint();
        float max = 0f;
        for (String line : text.text.split("\n", -1)) {
            max = Math.max(max, paint.measureText(line));
        }
        return max;
    }
}
