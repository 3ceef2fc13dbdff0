/*
 * Uploads one local file to an OSS upload URL with a PUT carrying the date and authorization taken
 * from the auth info. upload builds the request and runRequest executes it, records a success or
 * failure event, and may retry. parseResponse turns a successful HTTP response into an
 * ALiOSSUpload filled from response headers.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.api.ApiRequestResult;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.model.qing.ALiOSSUploadAuthInfo;
import cn.norvavio.yunkit.model.store.uploadInfo.ALiOSSUpload;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.IOException;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.CancelUtil;
import unnamed.HttpResponse;
import unnamed.YunRequestBody;
import unnamed.UploadCancelHandle;

public class ALiApi extends ApiRequest {

    /**
     * A missing response fails with code "null", and an unsuccessful status fails with its numeric
     * code as text, e.g. 403 gives "403". Header values absent from the response stay null.
     */
    private ALiOSSUpload parseResponse(ApiResponse response) throws YunResultException {
        if (response == null) {
            throw new YunResultException("null", "ALi OSS Failed , response is null");
        }

        HttpResponse httpResponse = response.httpResponse;
        if (!httpResponse.isSuccessful()) {
            throw new YunResultException(String.valueOf(httpResponse.code()), "ALi OSS Failed");
        }

        ALiOSSUpload upload = new ALiOSSUpload();
        upload.server = httpResponse.header("Server");
        upload.eTag = httpResponse.header("ETag");
        // Double quotes are stripped, e.g. "\"9b2c\"" becomes 9b2c.
        if (upload.eTag != null) {
            upload.eTag = upload.eTag.replace("\"", "");
        }
        upload.date = httpResponse.header("Date");
        upload.xOssRequestId = httpResponse.header("x-oss-request-id");
        upload.xOSSHashCrc = httpResponse.header("x-oss-hash-crc64ecma");
        upload.contentMd5 = httpResponse.header("Content-MD5");
        upload.xOssServerTime = httpResponse.header("x-oss-server-time");
        return upload;
    }

    private ALiOSSUpload runRequest(YunRequest request,
                                    File file,
                                    String url,
                                    UploadCancelHandle callback) throws YunException {
        // Start time of this attempt, used by both the success and the failure event. A retry
        // takes a fresh start time.
        long time = System.currentTimeMillis();
        try {
            try {
                ApiResponse response = request.execute2();
                ALiOSSUpload result = parseResponse(response);
                request.notifySuccess();
                YunEventRecord.uploadFileSuccess(file, "oss",
                        time,
                        false,
                        Util.hasProxy(),
                        0);
                return result;
            } catch (IOException e) {
                // When the I/O failure wraps a cancellation, the request is cancelled first.
                // Either way, the exception is converted by analyzeIOException and thrown.
                if (e.getCause() instanceof YunCancelException) {
                    request.cancel();
                }
                throw ApiRequestResult.analyzeIOException(e);
            } catch (YunResultException e) {
                YunEventRecord.uploadFileFail(
                        file, "oss",
                        e, Util.getHostFromUrl(url), time, false, Util.hasProxy(), 0
                );
                // Retry happens only while the cancel handle allows continuing and the exception
                // asks for it. The same request object is executed again by recursion, and each
                // failed attempt records its own failure event.
                if(CancelUtil.canContinue(callback)){
                    if (e.needRetry()) {
                        return runRequest(request, file, url, callback);
                    }
                }
                throw e;
            }
        } catch (YunException e) {
            request.notifyError(e);
            throw e;
        }
    }

    public ALiOSSUpload upload(ALiOSSUploadAuthInfo info,
                               final File file,
                               ProgressListener listener,
                               UploadCancelHandle callback) throws YunException {
        String url = info.getUploadUrl();
        if (url == null) {
            throw new YunException("ali oss url is empty");
        }
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }

        YunRequestBody fileBody = new YunRequestBody("application/octet-stream", file, listener);
        YunRequest request = new YunRequest();
        request.setUrl(url);
        request.timeoutConfig.tag = "aliUpload";
        request.headers.put("User-Agent", "aliyun-sdk-python/2.6.0");
        request.headers.put("Accept", "*/*");
        // Date and Authorization both come from the same auth info and are sent unchanged.
        String date = info.getDate();
        request.headers.put("Date", date);
        request.headers.put("Connection", "keep-alive");
        String auth = info.getAuthorization();
        request.headers.put("Authorization", auth);
        request.put(fileBody);
        return runRequest(request, file, url, callback);
    }
}
