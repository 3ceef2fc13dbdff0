/*
 * Declares the networking operations a manager must offer: a blocking request that returns a
 * response, asynchronous requests (two of them server-sent-event variants) that return a task
 * handle, tag-based status checks and cancellation, and blocking or asynchronous file download and
 * upload.
 */
package cn.syvofen.support.base.net.bridge;

import cn.syvofen.support.base.net.bean.DownloadTask;
import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.bean.UploadTask;
import cn.syvofen.support.base.net.okhttp3.helper.InternalDownloadTask;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.UploadFileRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.util.List;

public interface IHttpManager {
    IHttpResponse requestSync(final HttpRequest request);

    RequestTask requestAsync(final HttpRequest request);

    RequestTask requestAsyncSSE(final HttpRequest request);
    
    RequestTask requestAsyncSSEV2(HttpRequest request);

    boolean isTaskRunning(String tag, RequestTask task);

    List<RequestTask> cancelByTag(String tag);

    int downloadFileSync(DownloadFileRequest task);

    DownloadTask downloadFileAsync(DownloadFileRequest task);

    int uploadFileSync(UploadFileRequest task);

    UploadTask uploadFileAsync(UploadFileRequest task);

    /**
     * Takes the request together with an existing exported task and internal task, whereas
     * downloadFileAsync returns a new task.
     */
    void resumeDownloadFileAsync(final DownloadFileRequest task, DownloadTask exportTask, final InternalDownloadTask internalDownloadTask);
}
