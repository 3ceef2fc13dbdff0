// Stands in for androidx.activity's ActivityResultContracts.PickVisualMedia.ImageOnly.
package unnamed;

public final class ImageOnlyType implements PickRequest.MediaType {
    public static final ImageOnlyType INSTANCE = new ImageOnlyType();

    @Override
    public String mimeType() {
        return "image/*";
    }
}
