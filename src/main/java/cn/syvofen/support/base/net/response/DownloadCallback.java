/*
 * Lifecycle callbacks for a file download, covering start with the total size, progress, pause and
 * resume, and the outcomes of success, error and cancel. There is also a callback for a repeated
 * request that carries the body string. Retry decisions come from Retryable.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.request.DownloadFileRequest;

public interface DownloadCallback extends Retryable<DownloadFileRequest> {

    void onBegin(DownloadFileRequest request, long fileTotal);

    void onProgressUpdate(DownloadFileRequest request, long fileTotal, long progress);

    void onResume(DownloadFileRequest request, long startPosition);

    void onPause(DownloadFileRequest request);

    void onCancel(DownloadFileRequest request);

    void onSuccess(DownloadFileRequest request, IDownloadResponse response, String saveDirPath, String saveFileName);

    void onError(DownloadFileRequest request, int code, int netCode, Exception e);

    void onRepeatRequest(DownloadFileRequest request, String responseBodyString);
}
