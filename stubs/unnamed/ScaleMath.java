package unnamed;

// Stand-in for Compose UI's ContentScale.Fit arithmetic (sizes packed as two floats).
public final class ScaleMath {
    private ScaleMath() {
    }

    /** The largest scale that keeps the whole source inside the destination. */
    public static float fitScale(long srcSize, long dstSize) {
        float widthScale = Velocity.getX(dstSize) / Velocity.getX(srcSize);
        float heightScale = Velocity.getY(dstSize) / Velocity.getY(srcSize);
        return Math.min(widthScale, heightScale);
    }
}
