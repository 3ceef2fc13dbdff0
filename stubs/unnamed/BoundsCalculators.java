package unnamed;

// Stand-in for androidx.window's choice of bounds helper: the one used when reflection fails reads the display size.
public final class BoundsCalculators {
    public static final BoundsCalculator fallback = ValueKind.KIND_5;
}
