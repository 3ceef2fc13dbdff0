/*
 * DrawCanvas implementation in which every drawing, transform, clip, save/restore and depth call
 * throws UnsupportedOperationException without reading its arguments. It holds no state, so the
 * single shared INSTANCE serves all callers, and any code path that reaches one of its methods
 * fails at that call.
 */
package unnamed;

public final class UnsupportedCanvas implements DrawCanvas {
    /**
     * One instance is enough, since the class has no fields that could differ between copies.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    public final void drawImage(ImageHandle image, EntryRecord imagePaint) {
        throw new UnsupportedOperationException();
    }

    public final void translate(float translateX, float translateY) {
        throw new UnsupportedOperationException();
    }

    public final void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    public final void drawCircle(float radius, long center, EntryRecord circlePaint) {
        throw new UnsupportedOperationException();
    }

    public final void drawImageRect(ImageHandle image, long srcOffset, long srcSize, long dstSize, EntryRecord imagePaint) {
        throw new UnsupportedOperationException();
    }

    public final void drawPath(PathWrapper path, EntryRecord fillPaint) {
        throw new UnsupportedOperationException();
    }

    public final void drawArc(float x, float y, float width, float height, float startAngle, float sweepAngle, EntryRecord fillPaint) {
        throw new UnsupportedOperationException();
    }

    /**
     * save and restore throw like every other method, so no saved state is kept, and even a
     * balanced save/restore pair fails on its first call.
     */
    public final void save() {
        throw new UnsupportedOperationException();
    }

    public final void drawLine(long p1, long p2, EntryRecord fillPaint) {
        throw new UnsupportedOperationException();
    }

    public final void restore() {
        throw new UnsupportedOperationException();
    }

    public final void drawRect(float top, float left, float right, float bottom, EntryRecord fillPaint) {
        throw new UnsupportedOperationException();
    }

    public final void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    /**
     * Clipping by path or by rectangle also throws, whatever clip op value is passed.
     */
    public final void clipPath(PathWrapper path) {
        throw new UnsupportedOperationException();
    }

    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    public final void skew(float skewX, float skewY) {
        throw new UnsupportedOperationException();
    }

    /**
     * enableZ and disableZ throw too, so they cannot be used to bracket any drawing.
     */
    public final void enableZ() {
        throw new UnsupportedOperationException();
    }

    public final void drawPoints(Points list, EntryRecord fillPaint) {
        throw new UnsupportedOperationException();
    }

    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, EntryRecord fillPaint) {
        throw new UnsupportedOperationException();
    }
}
