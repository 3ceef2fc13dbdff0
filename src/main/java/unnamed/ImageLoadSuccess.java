/*
 * Marks a successful image load by pairing a painter with its result data, with equality and
 * hashing taken over both fields.
 */
package unnamed;

public final class ImageLoadSuccess implements ImageResult {
    public final Painter painter;
    public final ResultData result;

    public ImageLoadSuccess(Painter painter, ResultData result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Both fields are compared with equals, so neither may be null; hashCode has the same
            // requirement.
            return (obj instanceof ImageLoadSuccess) && this.painter.equals(((ImageLoadSuccess) obj).painter) && this.result.equals(((ImageLoadSuccess) obj).result);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the painter's hash plus the result's hash, matching equals so that
        // equal instances hash alike.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
