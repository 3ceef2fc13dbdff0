/*
 * Registers this object with the color, opacity and optional blur animations and adds them to the
 * layer. b collects the path contents, c computes their combined padded bounds, and f rebuilds one
 * combined path and fills it with the current color, alpha and blur. a invalidates the owning
 * drawable. The Path a is shared scratch space, rebuilt by both c and f.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

// Lottie FillContent: fills the paths of a shape layer with an animated color, opacity and blur.
public final class FillContent implements tm0, bt, hb0 {
    public final ux1 h;
    public final ht c;
    public final y40 f;
    public final y40 g;

    public final Path a = new Path();
    public final ym1 b = new ym1(1, 0);
    public final ArrayList e;
    public y40 i;
    /**
     * Blur radius used on the previous draw; an unchanged radius leaves the paint's mask filter as
     * it is.
     */
    public float j;
    /**
     * When true, f returns without drawing.
     */
    public final boolean d;

    public FillContent(
            ux1 drawable, ht layer, p63 content) {
        this.e = new ArrayList<>();
        this.c = layer;
        yf colorData = content.c;
        yf opacityData = content.d;
        this.d = content.e;
        this.h = drawable;

        if (layer.j() != null) {
            y40 blurAnimation = ((zf) layer.j().a).a();
            this.i = blurAnimation;
            blurAnimation.a(this);
            layer.d(this.i);
        }

        // Without color data, neither the color nor the opacity animation is created or
        // registered, and the fill type keeps its default.
        if (colorData == null) {
            f = null;
            g = null;
            return;
        }

        this.a.setFillType(content.b);
        ft colorAnimation = colorData.a();
        f = (y40) colorAnimation;
        colorAnimation.a(this);
        layer.d(colorAnimation);

        ft opacityAnimation = opacityData.a();
        g = (y40) opacityAnimation;
        opacityAnimation.a(this);
        layer.d(opacityAnimation);
    }

    @Override
    public final void a() {
        h.invalidateSelf();
    }

    @Override
    public final void b(List newContents, List originalContents) {
        // Only ji2 contents from the original list are kept; each call appends to e without
        // clearing it.
        for (int index = 0; index < originalContents.size(); index++) {
            hb0 content = (hb0) originalContents.get(index);
            if (content instanceof ji2) {
                e.add((ji2) content);
            }
        }
    }

    @Override
    public final void c(RectF outBounds, Matrix matrix, boolean isSetup) {
        a.reset();
        for (int index = 0; index < e.size(); index++) {
            Path pathElement = ((ji2) e.get(index)).e();
            a.addPath(pathElement, matrix);
        }
        a.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on each side.
        outBounds.set(
                outBounds.left - 1f,
                outBounds.top - 1f,
                outBounds.right + 1f,
                outBounds.bottom + 1f);
    }

    @Override
    public final void f(Canvas canvas, Matrix parentMatrix, int parentAlpha, cn0 shadowLayer) {
        if (d) {
            return;
        }
        int color = f.k(f.c.f(), f.b());

        // Opacity is a percentage, e.g. parentAlpha 200 with opacity 50 gives alpha 100.
        float alphaPercent = ((Integer) g.d()).intValue() / 100f;
        int alpha = (int) (parentAlpha * alphaPercent);

        // The animated color's own alpha byte is dropped and replaced by the computed alpha after
        // passing it through j22.c.
        int colorWithAlpha = color & 0xFFFFFF;
        int combinedAlpha = j22.c(alpha);
        colorWithAlpha |= combinedAlpha << 24;

        b.setColor(colorWithAlpha);

        if (i != null) {
            float radius = ((Float) i.d()).floatValue();
            // A radius of zero removes any blur.
            if (radius == 0f) {
                b.setMaskFilter(null);
            } else if (radius != j) {
                ht layer = this.c;
                BlurMaskFilter filter;
                // The layer caches its last filter with that filter's radius, so equal radii reuse
                // one BlurMaskFilter. The filter radius is half the animated value, e.g. 10
                // becomes 5.
                if (layer.y == radius) {
                    filter = layer.z;
                } else {
                    filter = new BlurMaskFilter(radius / 2f, BlurMaskFilter.Blur.NORMAL);
                    layer.z = filter;
                    layer.y = radius;
                }
                b.setMaskFilter(filter);
            }
            j = radius;
        }

        if (shadowLayer != null) {
            // Shadow alpha uses the opacity percentage times 255 and ignores parentAlpha, e.g. 50
            // percent gives 127.
            shadowLayer.a((int) (alphaPercent * 255), b);
        } else {
            b.clearShadowLayer();
        }

        // The path is rebuilt here with parentMatrix, replacing whatever c left in it.
        a.reset();

        for (int index = 0; index < e.size(); index++) {
            Path pathElement = ((ji2) e.get(index)).e();
            a.addPath(pathElement, parentMatrix);
        }

        canvas.drawPath(a, b);
    }
}
