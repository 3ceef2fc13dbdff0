package cn.norvavio.yunkit;

import cn.norvavio.yunkit.exception.YunException;

/**
 * Counts the attempts of one upload by phase (upload request, store transfer, commit, whole
 * task) and keeps the last failure with the phase it happened in: 1 request, 2 store, 3 commit.
 */
public class RetryStage {
    private int mRequestCount;
    private int mCdnCount;
    private int mCommitCount;
    private int mTotalCount;
    private int mExceptionStage;
    private YunException mException;

    public synchronized void addRequest() {
        mRequestCount++;
    }

    public synchronized void addCdn() {
        mCdnCount++;
    }

    public synchronized void addCommit() {
        mCommitCount++;
    }

    public synchronized void addTotal() {
        mTotalCount++;
    }

    public synchronized int getRequestCount() {
        return mRequestCount;
    }

    public synchronized int getCdnCount() {
        return mCdnCount;
    }

    public synchronized int getCommitCount() {
        return mCommitCount;
    }

    public synchronized int getTotalCount() {
        return mTotalCount;
    }

    public synchronized void setExceptionStage(int stage, YunException exception) {
        mExceptionStage = stage;
        mException = exception;
    }

    public synchronized int getExceptionStage() {
        return mExceptionStage;
    }

    public synchronized YunException getException() {
        return mException;
    }
}
