package unnamed;

/**
 * The client that report uploads go through.
 */
public final class UploadClient {
}
