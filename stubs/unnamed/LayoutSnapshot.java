package unnamed;

// Stand-in for Compose foundation's lazy layout measure result: the scroll offset and its maximum.
public final class LayoutSnapshot {
    public final int offset;
    public final int maxOffset;

    public LayoutSnapshot(int offset, int maxOffset) {
        this.offset = offset;
        this.maxOffset = maxOffset;
    }

    /** The same layout scrolled by delta, or null when that leaves the range and a remeasure is needed. */
    public LayoutSnapshot shiftedBy(int delta, boolean updateAnimations) {
        int shifted = offset - delta;
        if (shifted < 0 || shifted > maxOffset) {
            return null;
        }
        return new LayoutSnapshot(shifted, maxOffset);
    }
}
