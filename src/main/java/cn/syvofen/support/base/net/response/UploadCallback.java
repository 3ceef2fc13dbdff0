/*
 * Upload lifecycle callbacks covering start, progress, success, cancel and error, with retry
 * decisions inherited from Retryable.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.request.UploadFileRequest;

public interface UploadCallback extends Retryable<UploadFileRequest> {

    void onBegin(UploadFileRequest request, long totalBytes);

    void onProgressUpdate(UploadFileRequest request, long totalBytes, long progress);

    void onSuccess(UploadFileRequest request, String result);

    /**
     * Reads the body with stringSafe and forwards it to the String overload, which is the one
     * implementers must write.
     */
    default void onSuccess(UploadFileRequest request, IHttpResponse response) {
        onSuccess(request, response.stringSafe());
    }

    void onCancel(UploadFileRequest request);

    void onError(UploadFileRequest request, int code, int netCode, Exception e);

    /**
     * Unpacks the result code, network code and exception from the response and forwards them to
     * the four-argument onError.
     */
    default void onError(UploadFileRequest request, IHttpResponse response) {
        onError(request, response.getResultCode(), response.getNetCode(), response.getException());
    }
}
