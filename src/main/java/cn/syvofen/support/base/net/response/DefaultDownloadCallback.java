/*
 * No-op DownloadCallback in which every event method has an empty body, so a subclass overrides
 * only the events it needs.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.request.DownloadFileRequest;

public class DefaultDownloadCallback implements DownloadCallback {
    /**
     * Returns the backoff it receives unchanged, so 2000 in gives 2000 out.
     * DefaultResponseCallback and DefaultUploadCallback return 0 instead.
     */
    @Override
    public int onRetryBackground(DownloadFileRequest request, int retryCount, int backoff, Exception e) {
        return backoff;
    }

    @Override
    public void onBegin(DownloadFileRequest request, long fileTotal) {

    }

    @Override
    public void onProgressUpdate(DownloadFileRequest request, long fileTotal, long progress) {

    }

    @Override
    public void onResume(DownloadFileRequest request, long resumePosition) {

    }

    @Override
    public void onPause(DownloadFileRequest request) {

    }

    @Override
    public void onCancel(DownloadFileRequest request) {

    }

    @Override
    public void onSuccess(DownloadFileRequest request, IDownloadResponse response, String savePath, String fileMd5) {

    }

    @Override
    public void onError(DownloadFileRequest request, int code, int netErrorCode, Exception e) {

    }

    @Override
    public void onRepeatRequest(DownloadFileRequest request, String responseString) {

    }
}
