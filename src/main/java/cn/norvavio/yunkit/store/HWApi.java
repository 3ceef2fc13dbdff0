/*
 * Uploads one local file to an OBS upload URL with a PUT carrying the date and authorization taken
 * from the auth info. upload prepares the request, and runRequest executes it with event recording
 * and optional retry. parseResponse builds an HWOBSUpload from response headers, and getReferer
 * prefers the configured drive URL.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.api.ApiRequestResult;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.model.qing.HWOBSUploadAuthInfo;
import cn.norvavio.yunkit.model.store.HWOBSUpload;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.IOException;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.CancelUtil;
import unnamed.DataConfigManager;
import unnamed.HttpResponse;
import unnamed.YunRequestBody;
import unnamed.UploadCancelHandle;

public class HWApi extends ApiRequest {
    /**
     * A missing response fails with code "null", and an unsuccessful status fails with its code as
     * text, e.g. 500 gives "500". Header values that are absent stay null.
     */
    private HWOBSUpload parseResponse(ApiResponse response) throws YunResultException {
        if (response == null) {
            throw new YunResultException("null", "HW OBS Failed , response is null");
        }

        HttpResponse httpResponse = response.httpResponse;
        if (!httpResponse.isSuccessful()) {
            throw new YunResultException(String.valueOf(httpResponse.code()), "HW OBS Failed");
        }

        HWOBSUpload upload = new HWOBSUpload();
        upload.server = httpResponse.header("Server");
        upload.eTag = httpResponse.header("ETag");
        // Surrounding quotes are removed, e.g. "\"a1b2\"" becomes a1b2.
        if (upload.eTag != null) {
            upload.eTag = upload.eTag.replace("\"", "");
        }
        upload.date = httpResponse.header("Date");
        upload.xObsRequestId = httpResponse.header("x-obs-request-id");
        upload.xObsId2 = httpResponse.header("x-obs-id-2");
        return upload;
    }

    private HWOBSUpload runRequest(YunRequest request,
                                   File file,
                                   String url,
                                   UploadCancelHandle callback) throws YunException {
        // Start of this attempt for the success or failure event. Each retry takes a new value.
        long time = System.currentTimeMillis();
        try {
            try {
                ApiResponse response = request.execute2();
                HWOBSUpload result = parseResponse(response);
                request.notifySuccess();
                YunEventRecord.uploadFileSuccess(file, "obs",
                        time,
                        false,
                        Util.hasProxy(),
                        0);
                return result;
            } catch (IOException e) {
                // A cancellation wrapped in the I/O failure cancels the request before
                // analyzeIOException converts the exception that is thrown.
                if (e.getCause() instanceof YunCancelException) {
                    request.cancel();
                }
                throw ApiRequestResult.analyzeIOException(e);
            } catch (YunResultException e) {
                YunEventRecord.uploadFileFail(
                        file, "obs",
                        e, Util.getHostFromUrl(url), time, false, Util.hasProxy(), 0
                );
                // Retries by recursion on the same request only while the cancel handle allows it
                // and the exception asks for it. Every failed attempt records a failure event
                // first.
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

    @Override
    public String getReferer(String baseUrl, String defaultReferer) {
        // Uses the drive config's URL when the config manager and that entry both exist. Otherwise
        // it falls back to the inherited referer logic with the same arguments.
        DataConfigManager manager = DataConfigManager.INSTANCE;
        if(manager != null){
            if(manager.findConfig("drive") != null){
                return manager.findConfig("drive").url();
            }
        }
        return super.getReferer(baseUrl, defaultReferer);
    }

    public HWOBSUpload upload(HWOBSUploadAuthInfo info,
                               final File file,
                               ProgressListener listener,
                               UploadCancelHandle callback) throws YunException {
        String url = info.getUploadUrl();
        if (url == null) {
            throw new YunException("hw obs url is empty");
        }
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }

        YunRequestBody fileBody = new YunRequestBody("application/octet-stream", file, listener);
        YunRequest request = new YunRequest();
        request.setUrl(url);
        request.timeoutConfig.tag = "hwUpload";
        request.headers.put("User-Agent", "curl/7.29.0");
        request.headers.put("Accept", "*/*");
        String date = info.getDate();
        request.headers.put("Date", date);
        String auth = info.getAuthorization();
        request.headers.put("Authorization", auth);
        // Under HTTP/1.1, Expect: 100-continue lets the server accept or reject the headers before
        // the file body is transmitted.
        request.headers.put("Expect","100-continue");
        request.put(fileBody);
        return runRequest(request, file, url, callback);
    }
}
