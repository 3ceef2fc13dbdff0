// Stands in for the image loader's request extra keys.
package unnamed;

public final class ImageRequestKeys {
    public static final ExtraKey allowHardware = new ExtraKey(Boolean.TRUE);
}
