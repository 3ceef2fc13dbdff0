/*
 * Runs the OkHttp side of a file download that can resume from a partial file. resolveTaskInfo
 * runs first: it creates the save directory, names a temporary file from a key built out of the
 * URL, process name and form params, and sets the task's resume offset from that file's length.
 * buildRequest then turns the task into an OkHttp Request, adding Range headers from that offset.
 * dealResponse writes a successful body into the temporary file at the offset, and
 * InternalDownloadTask then renames it to the final name. Pause and cancel reach the copy loop
 * only through the task's shared status.
 */
package cn.syvofen.support.base.net.okhttp3.helper;

import android.text.TextUtils;

import cn.syvofen.support.base.net.bean.DownloadTask;
import cn.syvofen.support.base.net.bean.IRandomAccess;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.exception.CancelException;
import cn.syvofen.support.base.net.okhttp3.exception.PauseException;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;
import cn.syvofen.support.base.net.request.tag.NetMonitorTag;
import cn.syvofen.support.base.net.response.DownloadCallback;
import cn.syvofen.support.base.net.util.FileHelper;
import cn.syvofen.support.base.net.util.ParamParser;
import cn.syvofen.support.base.net.util.ProcessUtil;
import cn.syvofen.support.base.utils.KBase64;
import cn.syvofen.support.base.utils.KIO;
import cn.syvofen.support.base.utils.KMD5;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ArrayUtils;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadHelper extends BaseRequestHelper {

    /**
     * Builds the request for one attempt; groupTag is stored under the Object.class tag key, and
     * the monitor and flow-control tags are attached only when the request carries them.
     */
    public Request buildRequest(InternalDownloadTask task, String groupTag) {
        Request.Builder request = new Request.Builder();
        request.tag(Object.class, groupTag);
        BaseHttpRequest baseHttpRequest = task.getRequest();
        if (baseHttpRequest.getNetMonitorTag() != null) {
            request.tag(NetMonitorTag.class, baseHttpRequest.getNetMonitorTag());
        }

        if (baseHttpRequest.getNetFlowControlTag() != null) {
            request.tag(NetFlowControlTag.class, baseHttpRequest.getNetFlowControlTag());
        }
        String url = task.getUrl();
        // With resume on, the offset set by resolveTaskInfo becomes the start of an open byte
        // range, e.g. 1024 bytes on disk gives "bytes=1024-", asking the server only for the rest.
        if (task.isUseBrokenPoint()) {
            request.addHeader("RANGE", "bytes="+task.getCompletedSize()+"-");
            request.addHeader("CONTENT-RANGE", "bytes="+task.getCompletedSize()+"-");
        }
        // Method 0 sends params in the URL via SecurityHelper.buildGetUrl; method 1 sends them as
        // a form-encoded POST body against the bare URL.
        switch (task.getRequestMethod()) {
            case 0: // GET
                String targetUrl = SecurityHelper.buildGetUrl(url, task.getRequest());
                request.url(targetUrl);
                request.get();
                break;
            case 1: // POST
                MediaType contentType = null;
                try {
                    contentType = ArrayUtils.parse("application/x-www-form-urlencoded");
                } catch (IllegalArgumentException e) {
                    // an unparseable media type leaves the body without a content type
                }
                byte[] requestString = buildFormRequestBody(task.getRequest(), contentType);
                RequestBody okBody = RequestBody.create(contentType, requestString);
                request.url(url);
                request.method("POST", okBody);
                break;
        }
        addHeadsToRequest(task.getRequest(), request);

        return request.build();
    }

    /**
     * Returns 1 when the body was fully written, the code from netStatusCode2ResultCode for a
     * non-2xx status, or 3 when there is no response or body. Both error cases also report
     * onError, with -1 as the HTTP code when there is none. Exceptions thrown by downloadingFile
     * propagate to the caller.
     */
    public int dealResponse(DownloadTask task, InternalDownloadTask internalTask, Call okCall, Response response
            , DownloadCallback callback, DownloadFileRequest request) throws IOException {
        int resultCode;
        try {
            if (response != null && response.body() != null) {
                int netStatusCode = response.code();

                if (response.isSuccessful()) {
                    resultCode = downloadingFile(internalTask, task, response, request, callback);
                } else {
                    resultCode = netStatusCode2ResultCode(netStatusCode);
                    if (callback != null) {
                        callback.onError(request, resultCode, netStatusCode, null);
                    }
                }
            } else {
                // network error
                resultCode = 3;
                if (callback != null) {
                    callback.onError(request, resultCode, -1, null);
                }
            }
        } finally {
            // Closing here runs on every path, including thrown pause, cancel and I/O exceptions,
            // so the connection is released whatever the outcome.
            KIO.closeIO(response);
        }

        return resultCode;
    }

    /**
     * Streams the body into the temporary file and hands completion to InternalDownloadTask; any
     * failure propagates as an IOException rather than a result code.
     */
    private int downloadingFile(InternalDownloadTask internalTask, DownloadTask taks, Response response,
                                DownloadFileRequest request, DownloadCallback callback) throws IOException {
        // Used only as the first path given to onSuccess; the file actually produced may get a
        // different name from resolveConflictFileName in tryCompleteDownloading.
        String finalPath = FileHelper.makesurePath(internalTask.getSaveFileDir(), internalTask.getRequestSaveFileName());
        ResponseBody body = response.body();

        InputStream is= null;
        BufferedInputStream inputStream = null;
        IRandomAccess randomAccessFile = null;
        try {
            long contentLength = body.contentLength();
            long completedSize = internalTask.getCompletedSize();
            String tempPath = FileHelper.makesurePath(internalTask.getSaveFileDir(), internalTask.getSaveFileNameEncrypt());
            randomAccessFile = request.getFileCreator().newRandomAccessFile(tempPath,"rwd");

            // A response without Content-Range is taken as the whole file from byte 0. The offset
            // is reset so the write starts at the beginning, overwriting the earlier partial data
            // instead of appending a full copy after it.
            String contentRange = response.header("Content-Range", null);
            if (TextUtils.isEmpty(contentRange)) {
                internalTask.setCompletedSize(0);
                completedSize = 0;
            }
            randomAccessFile.seek(completedSize);

            if (callback != null) {
                // For a resumed download the body holds only the rest, so the total reported is
                // remaining plus done, e.g. 3000 + 1000 = 4000. OkHttp gives -1 for an unknown
                // length, and this sum does not adjust for that.
                if (completedSize > 0) {
                    callback.onResume(request, contentLength + completedSize);
                } else {
                    callback.onBegin(request, body.contentLength());
                }
            }
            is = body.byteStream();
            byte[] buffer = new byte[2048];
            int len;
            inputStream = new BufferedInputStream(is);
            // Throws PauseException if the task was paused before any byte was read; otherwise
            // marks it processing.
            internalTask.tryBeginDownloading();
            // Status is read after each chunk of at most 2048 bytes. A pause or cancel set by
            // another thread therefore stops the copy with at most one more chunk written, and the
            // partial temp file is left on disk here.
            while ((len = inputStream.read(buffer)) > 0) {
                randomAccessFile.write(buffer, 0, len);
                if (internalTask.isPause()) {
                    throw new PauseException();
                }
                if (internalTask.isCanceled()) {
                    throw new CancelException();
                }
            }

            //如果下载文件成功，第一个参数为文件的绝对路径
            internalTask.tryCompleteDownloading(finalPath, callback, response);
        } catch (IOException e) {
            // Result codes 5 and 6 only log the current status, leaving it as set elsewhere; any
            // other code marks the task as failed. The exception is rethrown in every case, so
            // dealResponse's caller sees it.
            int resultCode = exception2ResultCode(taks, e);
            if (resultCode == 6) {
                LogWrapper.d("[DownloadHelper.downloadingFile] task.getDownloadStatus()=" + internalTask.getDownloadStatus());
            } else if (resultCode == 5) {
                LogWrapper.d("[DownloadHelper.downloadingFile] task.getDownloadStatus()=" + internalTask.getDownloadStatus());
            }else {
                internalTask.setDownloadStatus(InternalDownloadTask.STATUS_ERROR);
            }
            throw e;
        } finally {
            KIO.closeIO(inputStream, is,randomAccessFile);
        }
        // success
        return 1;
    }

    /**
     * Builds a key for the temporary file name: the URL (with params appended for GET), the
     * current process name and, for POST, the form params, joined with ';' and hashed. If hashing
     * throws or yields empty, the Base64 of the same string is used, and failing that a
     * millisecond timestamp. Because the process name is part of the key, the same URL downloaded
     * from two processes gets two different temp files.
     */
    public String entryptUrl(DownloadFileRequest request) {
        String url = request.getUrl();
        String methodKey = ProcessUtil.getCurrentProcessName();
        String md5Input = "";
        if (request.getRequestMethod() == 0) {
            url = ParamParser.buildGetUrl(url, request.getParams());
        } else if (request.getRequestMethod() == 1) {
            String postMap = ParamParser.buildParamForm(request.getParams());
            md5Input = postMap;
        }

        StringBuilder sbBulid = new StringBuilder(url);
        if (!TextUtils.isEmpty(methodKey)) {
            sbBulid.append(';').append(methodKey);
        }
        if (!TextUtils.isEmpty(md5Input)) {
            sbBulid.append(';').append(md5Input);
        }
        String md5 = "";
        try {
            md5 = KMD5.md5Byte32(sbBulid.toString());
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(md5)) {
            md5 = KBase64.encode2String(sbBulid.toString());
        }
        if (TextUtils.isEmpty(md5)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            md5 = format.format(new Date());
        }
        return md5;
    }

    public void resolveTaskInfo(DownloadFileRequest request, InternalDownloadTask task){
        this.resolveTaskInfo(request, task, false);
    }

    /**
     * Fills in the task's temp file name, resume flag and completed size, and must run before
     * buildRequest, which reads them. accessApkDir forces resume on regardless of the request's
     * own setting.
     */
    public void resolveTaskInfo(DownloadFileRequest request, InternalDownloadTask task, boolean accessApkDir) {
        String saveFileDir = request.getSaveFileDir();
        File saveFileDirFile = request.getFileCreator().newFile(saveFileDir);
        if (!saveFileDirFile.exists() || !saveFileDirFile.isDirectory()) {
            saveFileDirFile.mkdirs();
        }

        String requestSaveFileName = request.getSaveFileName();
        String url = request.getUrl();
        if (TextUtils.isEmpty(requestSaveFileName)) {
            // Without a requested name the last URL path segment is used, e.g. ".../files/app.apk"
            // gives "app.apk". A URL ending in '/' or containing no '/' gives an empty name, and a
            // query string stays part of the segment.
            if (TextUtils.isEmpty(requestSaveFileName) && url.contains("/") && !url.endsWith("/")) {
                requestSaveFileName = url.substring(url.lastIndexOf("/") + 1);
            } else {
                requestSaveFileName = "";
            }
        }

        String saveFileNameEncrypt = "";

        if (TextUtils.isEmpty(request.getTempFileName())) {
            String encrypUrl = entryptUrl(request);
            // The requested file name is part of the temp name, e.g. "<key>_app.apk.bak", so
            // different target names for the same URL do not share a partial file.
            saveFileNameEncrypt = encrypUrl + "_" + requestSaveFileName + ".bak";
        } else {
            saveFileNameEncrypt = request.getTempFileName();
        }

        task.setSaveFileNameEncrypt(saveFileNameEncrypt);

        if (accessApkDir) {
            task.setUseBrokenPoint(true);
        }else {
            task.setUseBrokenPoint(request.isUseBrokenPoint());
        }

        // Without resume the offset is 0 and no temp file is checked, so buildRequest sends no
        // Range header.
        if (!task.isUseBrokenPoint()) {
            task.setCompletedSize(0);
            return;
        }

        String tempPath = FileHelper.makesurePath(saveFileDir, saveFileNameEncrypt);
        File file = request.getFileCreator().newFile(tempPath);
        // With resume the offset is the current temp file size, e.g. 4096 bytes on disk means the
        // next request asks from byte 4096.
        if (file.exists() && file.isFile()) {
            task.setCompletedSize(file.length());
        } else {
            task.setCompletedSize(0);
        }
    }

    /**
     * Cuts at the last dot only: "a.tar.gz" gives "a.tar"; a name without a dot is returned whole.
     */
    private String excludeSuffix(String fileName) {
        int index = fileName.lastIndexOf('.');
        return index > -1 ? fileName.substring(0, index) : fileName;
    }

    /**
     * Keeps the dot: "a.tar.gz" gives ".gz"; a name without a dot gives an empty string.
     */
    private String getSuffix(String fileName) {
        int index = fileName.lastIndexOf('.');
        return index > -1 ? fileName.substring(index) : "";
    }
}
