// Stand-in for Compose UI's ParagraphIntrinsics: measures a text's widest line ahead of layout.
package unnamed;

import android.graphics.Paint;

import java.util.List;

public final class ParagraphIntrinsics {
    public final EncodedPair text;

    /** The other arguments are taken as DeferredTask passes them; only the text is measured. */
    public ParagraphIntrinsics(EncodedPair text, TextStyleSpec style, List placeholders, ScreenDensity density, FontResolver fontResolver) {
        this.text = text;
    }

    /** The widest line, in pixels. */
    public float measure() {
        return ParagraphMeasure.widestLine(text.text, new Paint());
    }
}
