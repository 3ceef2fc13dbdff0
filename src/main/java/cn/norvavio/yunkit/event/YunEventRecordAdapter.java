/*
 * Listens to the steps of one file's upload, records when each phase starts, and forwards every
 * success or failure to a YunEventRecordV5 together with that phase's start time and the current
 * retry count. onBeginUpload creates the recorder, so it has to run before any other step callback
 * or uploadAllSuccess. As a RecoveryCallback, it reports the final failure once retries are
 * exhausted and then rethrows it. setRetryCount stores the retry count and the overall start time
 * that uploadAllSuccess reports.
 */
package cn.norvavio.yunkit.event;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.io.BaseCommitInfo;
import cn.norvavio.yunkit.io.UploadStep;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.util.Util;

import java.io.File;

import unnamed.RetryContextSupport;
import unnamed.RecoveryCallback;
import unnamed.RetryContextHolder;

public class YunEventRecordAdapter implements UploadStep.OnUploadStepListener, RecoveryCallback {
    /**
     * Created in onBeginUpload for the current fileId. It is null until then.
     */
    private YunEventRecordV5 mRecordV5;
    /**
     * Set by setRetryCount and used as the whole upload's start time in uploadAllSuccess.
     */
    private long mStartTime;
    private long mRequestStart;
    private long mUploadStart;
    private long mCommitStart;
    private int mRetryCount = 0;

    private File mFile;

    public YunEventRecordAdapter(File file) {
        mFile = file;
    }

    @Override
    public void onBeginCommit() {
        mCommitStart = System.currentTimeMillis();
    }

    @Override
    public void onBeginUpload(String fileId) {
        // Each begin-upload call restarts the request timer and replaces the recorder, so events
        // from then on belong to the new fileId.
        mRequestStart = System.currentTimeMillis();
        mRecordV5 = new YunEventRecordV5(fileId);
    }

    @Override
    public void onBeginUploadFile() {
        mUploadStart = System.currentTimeMillis();
    }

    @Override
    public void onCommitFail(String id, String store, boolean isRoaming, YunException VFSException, boolean proxyChanged, boolean networkChanged) {
        // The two fixed false arguments fill the isLspRequest and proxy-flag positions, and the
        // listener's proxyChanged and networkChanged are passed last.
        mRecordV5.uploadCommitFail(store, VFSException, isRoaming, false, id, mFile, mCommitStart, false, mRetryCount, proxyChanged, networkChanged);
    }

    @Override
    public void onCommitSuccess(String id, String store, boolean isRoaming, boolean proxyChanged, boolean networkChanged) {
        if ("3".equals(mRecordV5.getTransMode())) {
            return; // commit success is not reported for trans mode "3"
        }
        mRecordV5.uploadCommitSuccess(store, isRoaming, false, id, mFile, mCommitStart, false, mRetryCount, proxyChanged, networkChanged);
    }

    @Override
    public void onUploadFileFail(String id, String store, String fileUrl, YunException VFSException, boolean continueUpload) {
        mRecordV5.uploadFileFail(mFile, store, VFSException, Util.getHostFromUrl(fileUrl), mUploadStart, continueUpload, false, mRetryCount);
    }

    @Override
    public void onUploadFileSuccess(String id, String store, boolean continueUpload) {
        mRecordV5.uploadFileSuccess(mFile, store, mUploadStart, continueUpload, false, mRetryCount);
    }

    @Override
    public void onUploadRequestFail(String id, YunException VFSException) {
        // No store is known when the request fails, so null is passed for it.
        mRecordV5.uploadRequestFail(mFile, VFSException, mRequestStart, null, false, mRetryCount);
    }

    @Override
    public void onUploadRequestSuccess(String id, String store) {
        mRecordV5.uploadRequestSuccess(mFile, mRequestStart, store, false, mRetryCount);
    }

    @Override
    public FileInfoV3 recover(RetryContextHolder retryContextHolder) throws Exception {
        RetryContextSupport retryContextSupport = (RetryContextSupport) retryContextHolder;
        Throwable th = retryContextSupport.lastThrowable;
        if (th instanceof Exception) {
            YunException sfe;
            if (th instanceof YunException) {
                sfe = (YunException) th;
            } else {
                sfe = Util.convertThrow(th);
            }
            mRecordV5.uploadAllFail(mFile, Util.revert(sfe), retryContextSupport.count - 1);
            throw sfe;
        } else {
            return null;
        }
    }

    /**
     * Besides storing the retry count, this restarts the overall timer. It returns this so it can
     * be chained after construction.
     */
    public YunEventRecordAdapter setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        mStartTime = System.currentTimeMillis();
        return this;
    }

    public void uploadAllSuccess(BaseCommitInfo info, int retryCount) {
        // The file id is the commit info's name's own name, or null when either the info or its
        // name is null.
        String fileId = info == null || info.getName() == null ? null : info.getName().getName();
        mRecordV5.uploadAllSuccess(mFile, retryCount, mStartTime, fileId);
    }
}
