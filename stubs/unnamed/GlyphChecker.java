// Stand-in for emoji2's DefaultGlyphChecker: asks a Paint whether the font draws a text as one glyph.
package unnamed;

import android.graphics.Paint;

public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> BUILDER = new ThreadLocal<>();

    public final Paint paint = new Paint();
}
