package unnamed;

// Stand-in for a cache writer that records whether a write failed.
public final class CacheWriter {
    public boolean hasErrors;
}
