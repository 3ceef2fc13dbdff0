package unnamed;

// Stand-in for Compose foundation's TouchSlopDetector: sums a pointer's moves until they pass the touch slop.
public final class TouchSlopDetector {
    /** Offset.Unspecified: both halves NaN. */
    static final long UNSPECIFIED = 0x7fc000007fc00000L;

    public long accumulated;
    public final Orientation orientation;

    public TouchSlopDetector(long accumulated, Orientation orientation) {
        this.accumulated = accumulated;
        this.orientation = orientation;
    }

    /** Adds the entry's move; once the sum passes slop, the part beyond it (packed), before that UNSPECIFIED. */
    public long stepFling(PointerInputChange entry, float slop) {
        accumulated = PackedOffset.add(accumulated, PackedOffset.minus(entry.position, entry.previousPosition));
        float x = PackedOffset.x(accumulated);
        float y = PackedOffset.y(accumulated);
        float main = orientation == Orientation.Horizontal ? x : y;
        float moved = orientation == null ? (float) Math.hypot(x, y) : Math.abs(main);
        if (moved < slop) {
            return UNSPECIFIED;
        }
        if (orientation == null) {
            float left = 1f - slop / moved;
            return PackedOffset.pack(x * left, y * left);
        }
        float rest = main - Math.signum(main) * slop;
        return orientation == Orientation.Horizontal ? PackedOffset.pack(rest, y) : PackedOffset.pack(x, rest);
    }
}
