package unnamed;

// Stand-in for Compose UI's ContentScale: the scale (two packed floats) for a source size in a destination size.
public interface ScaleRule {
    long computeScaleFactor(long srcSize, long dstSize);
}
