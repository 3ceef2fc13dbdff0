package unnamed;

/**
 * Settings of the multi-block upload controller.
 */
public final class UploadParameter {
    public static final UploadParameter DEFAULT = new UploadParameter();
}
