package cn.norvavio.yunkit.event;

import cn.norvavio.yunkit.exception.YunException;

import java.io.File;

/**
 * Upload events of the v5 pipeline; every event carries the transfer mode.
 */
public class YunEventRecordV5 {
    private final String mTransMode;

    public YunEventRecordV5(String transMode) {
        mTransMode = transMode;
    }

    public String getTransMode() {
        return mTransMode;
    }

    public void uploadRequestSuccess(File file, long startTime, String store, boolean proxyChanged, int retryCount) {
        YunEventRecord.getUploadRequestSuccess(file, startTime, store, proxyChanged, retryCount).transMode(mTransMode).send();
    }

    public void uploadRequestFail(File file, YunException e, long startTime, String store, boolean proxyChanged, int retryCount) {
        YunEventRecord.getUploadRequestFail(file, e, startTime, store, proxyChanged, retryCount).transMode(mTransMode).send();
    }

    public void uploadFileSuccess(File file, String store, long startTime, boolean isContinueUpload, boolean proxyChanged, int retryCount) {
        YunEventRecord.getUploadFileSuccess(file, store, startTime, isContinueUpload, proxyChanged, retryCount).transMode(mTransMode).send();
    }

    public void uploadFileFail(File file, String store, YunException e, String host, long startTime, boolean isContinueUpload, boolean proxyChanged, int retryCount) {
        YunEventRecord.getUploadFileFail(file, store, e, host, startTime, isContinueUpload, proxyChanged, retryCount).transMode(mTransMode).send();
    }

    public void uploadCommitSuccess(String store, boolean isRoaming, boolean isLspRequest, String fileId, File file, long startTime,
                                    boolean proxyChanged, int retryCount, boolean proxyUsed, boolean networkChanged) {
        YunEventRecord.getUploadCommitSuccess(store, isRoaming, isLspRequest, fileId, file, startTime, proxyChanged || proxyUsed, retryCount)
                .speedLimited(networkChanged).transMode(mTransMode).send();
    }

    public void uploadCommitFail(String store, YunException e, boolean isRoaming, boolean isLspRequest, String fileId, File file, long startTime,
                                 boolean proxyChanged, int retryCount, boolean proxyUsed, boolean networkChanged) {
        YunEventRecord.getUploadCommitFail(store, e, isRoaming, isLspRequest, fileId, file, startTime, proxyChanged || proxyUsed, retryCount)
                .speedLimited(networkChanged).transMode(mTransMode).send();
    }

    public void uploadAllSuccess(File file, int retryCount, long startTime, String fileId) {
        YunEventRecord.getWriteFileSuccess(file).retryCount(retryCount).startTime(startTime).fileId(fileId).transMode(mTransMode).send();
    }

    public void uploadAllFail(File file, YunException e, int retryCount) {
        YunEventRecord.getWriteFileFail(file, e).retryCount(retryCount).transMode(mTransMode).send();
    }

    public void uploadSuccessResult(String fileId, int requestRetry, int fileRetry, int thirdRetry, int taskRetry, String format,
                                    boolean rapidUpload, boolean continueUpload) {
        YunEventRecord.getUploadSuccessResult(fileId, requestRetry, fileRetry, thirdRetry, taskRetry, format).setTransMode(mTransMode).send();
    }

    public void uploadFailResult(YunException e, String fileId, int step, int requestRetry, int fileRetry, int thirdRetry, int taskRetry,
                                 boolean rapidUpload, boolean continueUpload) {
        YunEventRecord.getUploadFailResult(e, fileId, step, requestRetry, fileRetry, thirdRetry, taskRetry).setTransMode(mTransMode).send();
    }
}
