// Stands in for the image loader's ExifData: rotation in degrees and whether the image is mirrored.
package unnamed;

public final class DefaultRequestState {
    public static final DefaultRequestState NONE = new DefaultRequestState(0, false);

    public final int rotation;
    public final boolean flipped;

    public DefaultRequestState(int rotation, boolean flipped) {
        this.rotation = rotation;
        this.flipped = flipped;
    }
}
