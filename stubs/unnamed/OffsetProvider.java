package unnamed;

// Stand-in for Compose UI's offset provider lambda (() -> Offset), packed as two floats.
public interface OffsetProvider {
    long read();

    /** read, under the name NonSentinelCheck gives it. */
    default long packedValue() {
        return read();
    }
}
