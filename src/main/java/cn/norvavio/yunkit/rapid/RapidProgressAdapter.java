package cn.norvavio.yunkit.rapid;

import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import java.util.concurrent.Future;

/**
 * Passes progress on while the rapid check runs; once the check has committed the file, answers
 * -1 so the part upload stops as finished.
 */
public class RapidProgressAdapter implements InternalProgressListener {
    public static final int RAPID_FINISHED = -1;

    private final Future<FileInfoV3> mRapidTask;
    private final InternalProgressListener mRelay;

    public RapidProgressAdapter(Future<FileInfoV3> rapidTask, InternalProgressListener relay) {
        mRapidTask = rapidTask;
        mRelay = relay;
    }

    @Override
    public int onProgress(long bytesOffset, long bytesTotal) {
        if (getRapidResult() != null) {
            return RAPID_FINISHED;
        }
        return mRelay == null ? CONTINUE : mRelay.onProgress(bytesOffset, bytesTotal);
    }

    /**
     * The file the rapid check committed; null while it runs or when it found nothing.
     */
    public FileInfoV3 getRapidResult() {
        if (!mRapidTask.isDone()) {
            return null;
        }
        try {
            return mRapidTask.get();
        } catch (Exception e) {
            return null;
        }
    }
}
