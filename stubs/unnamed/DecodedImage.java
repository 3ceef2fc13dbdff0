// Stands in for the image loader's DecodeResult: the image and whether it was sampled down.
package unnamed;

public final class DecodedImage {
    public final ImageHandle image;
    public final boolean sampled;

    public DecodedImage(ImageHandle image, boolean sampled) {
        this.image = image;
        this.sampled = sampled;
    }
}
