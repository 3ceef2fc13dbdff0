/*
 * No-op UploadCallback in which all event methods are empty.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.request.UploadFileRequest;

/**
 * @Description: 上传默认的实现
 */
public class DefaultUploadCallback implements UploadCallback {
    /**
     * Returns 0 whatever defaultInterval, retry count or exception is passed.
     */
    @Override
    public int onRetryBackground(UploadFileRequest request, int retryCount, int defaultInterval, Exception e) {
        return 0;
    }

    @Override
    public void onBegin(UploadFileRequest request, long totalBytes) {

    }

    @Override
    public void onProgressUpdate(UploadFileRequest request, long totalBytes, long progress) {

    }

    @Override
    public void onSuccess(UploadFileRequest request, String result) {

    }

    @Override
    public void onCancel(UploadFileRequest request) {

    }

    @Override
    public void onError(UploadFileRequest request, int code, int netCode, Exception e) {

    }
}
