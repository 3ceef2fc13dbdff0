package unnamed;

/**
 * Size thresholds of the v5 upload controllers; the controllers keep their limits built in.
 */
public final class UploadParams {
    public static final UploadParams DEFAULT = new UploadParams();
}
