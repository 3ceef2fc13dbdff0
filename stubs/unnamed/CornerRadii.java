package unnamed;

// Stand-in for Compose UI's CornerRadius helpers (x and y packed as two floats).
public final class CornerRadii {
    private CornerRadii() {
    }

    /** The radius shrunk by inset on both axes, not below zero. */
    public static long shrink(float inset, long radius) {
        return PackedOffset.pack(Math.max(0.0F, PackedOffset.x(radius) - inset), Math.max(0.0F, PackedOffset.y(radius) - inset));
    }
}
