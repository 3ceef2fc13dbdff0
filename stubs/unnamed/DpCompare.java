package unnamed;

// Stand-in for Compose UI's Dp.equals.
public final class DpCompare {
    private DpCompare() {
    }

    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
