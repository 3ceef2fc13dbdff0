// Stands in for androidx.activity.result's PickVisualMediaRequest: what the photo picker is asked to show.
package unnamed;

public final class PickRequest {
    /** Stands in for ActivityResultContracts.PickVisualMedia.VisualMediaType. */
    public interface MediaType {
        String mimeType();
    }

    public final MediaType mediaType;

    public PickRequest(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
