package cn.norvavio.yunkit.internal;

/**
 * Progress inside the SDK. onProgress answers 1 to go on; any other value stops the transfer and
 * is passed on as the cancel state (-1: finished early, e.g. by a rapid upload).
 */
public interface InternalProgressListener {
    int CONTINUE = 1;

    int onProgress(long bytesOffset, long bytesTotal);

    /**
     * Maps a part's progress onto the whole file: (200, 800) with offset 1000 and total 5000
     * reaches the listener as (1200, 5000). A null listener always goes on.
     */
    class Offset implements InternalProgressListener {
        private final InternalProgressListener mRelay;
        private final long mOffset;
        private final long mTotal;

        public Offset(InternalProgressListener relay, long offset, long total) {
            mRelay = relay;
            mOffset = offset;
            mTotal = total;
        }

        @Override
        public int onProgress(long bytesOffset, long bytesTotal) {
            return mRelay == null ? CONTINUE : mRelay.onProgress(mOffset + bytesOffset, mTotal);
        }
    }
}
