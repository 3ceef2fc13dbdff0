/*
 * A text span that sets a TextPaint to fill or stroke, depending on the style object it holds.
 * Stroke styles also carry width, miter limit, join and cap.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final StringUtils2 style;

    public PaintStyleSpan(StringUtils2 style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is ignored.
        if (textPaint != null) {
            StringUtils2 style = this.style;
            Paint.Join join;
            // Fill is matched by equality with the single FillStyle instance, and stroke by type.
            // Any other style reaches the unexpected-branch handler.
            if (StringUtils2.areEqual(style, FillStyle.INSTANCE)) {
                textPaint.setStyle(Paint.Style.FILL);
            } else if (style instanceof StrokeStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                StrokeStyle stroke = (StrokeStyle) style;
                textPaint.setStrokeWidth(stroke.width);
                textPaint.setStrokeMiter(stroke.miter);
                // The join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other value falls
                // back to MITER.
                int i = stroke.join;
                if (i == 0) {
                    join = Paint.Join.MITER;
                } else if (i == 1) {
                    join = Paint.Join.ROUND;
                } else {
                    join = i == 2 ? Paint.Join.BEVEL : Paint.Join.MITER;
                }
                textPaint.setStrokeJoin(join);
                int i2 = stroke.cap;
                // The cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other value falls
                // back to BUTT.
                Paint.Cap cap = i2 == 0 ? Paint.Cap.BUTT : i2 == 1 ? Paint.Cap.ROUND : i2 == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
                textPaint.setStrokeCap(cap);
                // Clearing the path effect stops a dash or other effect left on a shared paint
                // from leaking into this stroke.
                textPaint.setPathEffect(null);
            } else {
                CoroutineErrors.unexpectedBranch();
            }
        }
    }
}
