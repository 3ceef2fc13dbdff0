package cn.norvavio.yunkit.internal;

import cn.norvavio.yunkit.ProgressListener;

/**
 * Hands internal progress to an app listener: a false answer becomes the cancel state 0.
 */
public class ProgressAdapter implements InternalProgressListener {
    private final ProgressListener mListener;

    public ProgressAdapter(ProgressListener listener) {
        mListener = listener;
    }

    @Override
    public int onProgress(long bytesOffset, long bytesTotal) {
        return mListener == null || mListener.onProgress(bytesOffset, bytesTotal) ? CONTINUE : 0;
    }
}
