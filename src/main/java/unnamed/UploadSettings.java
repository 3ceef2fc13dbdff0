package unnamed;

/**
 * Holds the client that report uploads go through.
 */
public final class UploadSettings {
    public static UploadClient client;

    private UploadSettings() {
    }
}
