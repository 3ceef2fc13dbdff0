package unnamed;

// Stand-in for Compose UI's ContentScale.Fit arithmetic (sizes packed as two floats).
public final class ScaleMath {
    private ScaleMath() {
    }

    /** The largest scale that keeps the whole source inside the destination. */
    public static float fitScale(long srcSize, long dstSize) {
        float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float heightScale = Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL));
        return Math.min(widthScale, heightScale);
    }
}
