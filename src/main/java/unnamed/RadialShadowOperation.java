/*
 * Draws the shadow for an arc segment as a radial gradient ring, using ShadowPainter's shared
 * paint, path, color array and position array.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowOperation extends MatrixLayer {
    public final ArcSegment shadow;

    public RadialShadowOperation(ArcSegment arcSegment) {
        this.shadow = arcSegment;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int i, Canvas canvas) {
        float startAngle = this.shadow.startAngle;
        float sweepAngle = this.shadow.sweepAngle;
        ArcSegment arc = this.shadow;
        RectF rectF = new RectF(arc.left, arc.top, arc.right, arc.bottom);
        Paint paint = painter.shadowPaint;
        // A negative sweep reverses the color order and skips the wedge path, the outward growth
        // and the clip.
        int negativeSweep = sweepAngle < 0.0f ? 1 : 0;
        int[] colors = ShadowPainter.CORNER_COLORS;
        Path path = painter.scratchPath;
        if (negativeSweep != 0) {
            colors[0] = 0;
            colors[1] = painter.endColor;
            colors[2] = painter.middleColor;
            colors[3] = painter.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            // Grows the rectangle outward by i on each side after the wedge path is built, so the
            // gradient ring lies outside the arc's own bounds.
            float inset = -i;
            rectF.inset(inset, inset);
            colors[0] = 0;
            colors[1] = painter.startColor;
            colors[2] = painter.middleColor;
            colors[3] = painter.endColor;
        }
        float radius = rectF.width() / 2.0f;
        // A zero or negative radius draws nothing, which also avoids dividing by zero below.
        if (radius <= 0.0f) {
            return;
        }
        // Colors start at the inner edge of the ring; an arc 32 wide with i 4 grows to 40, giving
        // radius 20, an inner ratio of 0.8 and a midpoint of 0.9.
        float innerRatio = 1.0f - (i / radius);
        float[] positions = ShadowPainter.CORNER_POSITIONS;
        positions[1] = innerRatio;
        positions[2] = ((1.0f - innerRatio) / 2.0f) + innerRatio;
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), radius, colors, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Squashes the circular gradient to the rectangle's aspect ratio.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (negativeSweep == 0) {
            // Clips out the wedge so only the ring outside the arc is painted.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, painter.transparentPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
