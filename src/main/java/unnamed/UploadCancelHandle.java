package unnamed;

/**
 * Cancel and retry handle of an upload, asked through CancelUtil.
 */
public interface UploadCancelHandle {
    /**
     * Never cancels and always allows a retry.
     */
    UploadCancelHandle ALL = new UploadCancelHandle() {
        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean canRetry() {
            return true;
        }
    };

    boolean isCancelled();

    boolean canRetry();
}
