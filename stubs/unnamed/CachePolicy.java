// Stands in for the image loader's CachePolicy: whether a cache may be read.
package unnamed;

public enum CachePolicy {
    ENABLED(true), READ_ONLY(true), WRITE_ONLY(false), DISABLED(false);

    public final boolean readEnabled;

    CachePolicy(boolean readEnabled) {
        this.readEnabled = readEnabled;
    }
}
