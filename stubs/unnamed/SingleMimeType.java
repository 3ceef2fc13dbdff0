// Stands in for androidx.activity's ActivityResultContracts.PickVisualMedia.SingleMimeType.
package unnamed;

public final class SingleMimeType implements PickRequest.MediaType {
    public final String mimeType;

    public SingleMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }
}
