package unnamed;

/**
 * Stand-in for Compose UI's WindowInfo: the window size in pixels.
 */
public final class WindowSizeInfo {
    public final int width;
    public final int height;

    public WindowSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The size packed as IntSize packs it: width in the high word, height in the low word. */
    public long packedSize() {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
