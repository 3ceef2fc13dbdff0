/*
 * Paints a fixed image. The constructor validates a packed width/height pair against the image's
 * bitmap. The overrides a and b store alpha and a color filter, and i draws the source region into
 * the current draw area with those stored values. equals, hashCode and toString all cover the same
 * fields: image, a zero source offset, srcSize and filterQuality.
 */
package unnamed;

public final class BitmapPainter extends mh2 {
    public gv colorFilter;
    public final long size;
    public int filterQuality;
    public float alpha;
    public final hc image;
    public final long srcSize;

    public BitmapPainter(hc image, long srcSize) {
        this.image = image;
        this.srcSize = srcSize;
        this.filterQuality = 1;
        // srcSize packs the width in its high 32 bits and the height in its low 32 bits, e.g.
        // (100L << 32) | 40 is 100 wide and 40 high.
        int width = (int) (srcSize >> 32);
        int height = (int) (srcSize & 4294967295L);
        // A negative dimension, or one larger than the bitmap, fails the requirement. Otherwise
        // the intrinsic size equals srcSize and alpha starts fully opaque.
        if (width >= 0 && height >= 0 && width <= image.a.getWidth() && height <= image.a.getHeight()) {
            this.size = srcSize;
            this.alpha = 1.0f;
            return;
        }
        PreconditionErrors.throwIllegalArgumentException("Failed requirement.");
        throw null;
    }

    @Override
    public final boolean a(float value) {
        this.alpha = value;
        return true;
    }

    @Override
    public final boolean b(gv value) {
        this.colorFilter = value;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BitmapPainter)) return false;
            BitmapPainter bitmapPainter = (BitmapPainter) obj;
            // The offset compared is the constant 0 on both sides, so equality rests on image,
            // srcSize and filterQuality.
            return pg1.l(this.image, bitmapPainter.image) && IntOffset.equals(0L, 0L) && sf1.a(this.srcSize, bitmapPainter.srcSize) && this.filterQuality == bitmapPainter.filterQuality;
        }
        return true;
    }

    @Override
    public final long h() {
        return ComposeUiHelpers.toSize(this.size);
    }

    @Override
    public final int hashCode() {
        // The hash mixes the image hash, the zero offset and srcSize in turn with the multiplier
        // 31, then adds filterQuality, matching the fields that equals compares.
        return Integer.hashCode(this.filterQuality) + mk1.c(this.srcSize, mk1.c(0L, this.image.hashCode() * 31, 31), 31);
    }

    @Override
    public final void i(LayoutNodeDrawScope scope) {
        DrawScope drawScope = scope.canvasDrawScope;
        // Each half of the long from drawScope.getSize() holds float bits; both are rounded to ints and
        // repacked, e.g. 99.6 x 40.2 becomes (100L << 32) | 40.
        long l = (long) Math.round(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) & 4294967295L;

        // The destination size is the rounded draw area, so the whole source region is scaled to
        // fill it.
        DrawScope.drawImage(
                scope,
                this.image,
                this.srcSize,
                l,
                this.alpha,
                this.colorFilter,
                this.filterQuality,
                328);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("BitmapPainter(image=");
        m.append(this.image);
        m.append(", srcOffset=");
        m.append((Object) IntOffset.toString(0L));
        m.append(", srcSize=");
        m.append((Object) sf1.b(this.srcSize));
        m.append(", filterQuality=");
        int i = this.filterQuality;
        // filterQuality 0 prints None, 1 prints Low, 2 prints Medium and 3 prints High; any other
        // value prints Unknown.
        String str = "Unknown";
        if (i == 0) {
            str = "None";
        } else if (i == 1) {
            str = "Low";
        } else {
            if (i == 2) {
                str = "Medium";
            } else if (i == 3) {
                str = "High";
            }
        }
        m.append((Object) str);
        m.append(')');
        return m.toString();
    }
}
