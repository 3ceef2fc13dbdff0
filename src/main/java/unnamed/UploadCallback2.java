package unnamed;

/**
 * Cancel and retry handle of an upload, asked through CancelUtil.
 */
public interface UploadCallback2 {
    /**
     * Never cancels and always allows a retry.
     */
    UploadCallback2 ALL = new UploadCallback2() {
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
