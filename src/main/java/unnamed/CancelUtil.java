package unnamed;

/**
 * Questions to an upload's cancel handle; a null handle never cancels.
 */
public final class CancelUtil {
    private CancelUtil() {
    }

    public static boolean isCancelled(UploadCallback2 callback) {
        return callback != null && callback.isCancelled();
    }

    public static boolean isNotCancelled(UploadCallback2 callback) {
        return !isCancelled(callback);
    }

    public static boolean canContinue(UploadCallback2 callback) {
        return !isCancelled(callback);
    }

    public static boolean isActive(UploadCallback2 callback) {
        return !isCancelled(callback);
    }

    /**
     * Not cancelled, and the handle allows another attempt.
     */
    public static boolean canRetry(UploadCallback2 callback) {
        return callback == null || (!callback.isCancelled() && callback.canRetry());
    }
}
