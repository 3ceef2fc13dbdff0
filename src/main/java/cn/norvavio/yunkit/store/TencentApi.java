/*
 * Uploads to Tencent-style object storage with one HTTP PUT of the whole file or stream, sent
 * through the inherited upload(request, callback) together with a cancel handle. Each variant
 * records a success or failure event with its start time, marks none as a resume, and waits one
 * second after an unknown-host error before rethrowing. Only the UploadInfo variant also reports
 * to a StoreMonitor and notifies the request's listeners. The auth-info variants sign the request
 * with the date and authorization values supplied in TencentUploadAuthInfo.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.internal.ProgressAdapter;
import cn.norvavio.yunkit.model.qing.QcosUploadResult;
import cn.norvavio.yunkit.model.qing.TencentUploadAuthInfo;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.InputStream;
import java.net.UnknownHostException;

import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.YunRequestBody;
import unnamed.RequestConfig;
import unnamed.UploadCancelHandle;

public class TencentApi extends ApiRequest {

    /**
     * May be null; only the deprecated File upload that takes TencentUploadAuthInfo copies its
     * configKey onto the request.
     */
    private final RequestConfig mOption;

    public TencentApi(String url) {
        this(url, null);
    }

    public TencentApi(String url, RequestConfig config) {
        super(url);
        mOption = config;
    }

    /**
     * Wraps the public listener in ProgressAdapter so the body reports through the internal
     * listener type.
     */
    public QcosUploadResult upload(UploadInfo uploadInfo, File file, ProgressListener listener, UploadCancelHandle callback) throws YunException {
        return upload(uploadInfo, file, new ProgressAdapter(listener), callback);
    }

    /**
     * The URL, headers and store name all come from UploadInfo, and the store name labels both the
     * event and the monitor stat.
     */
    public QcosUploadResult upload(UploadInfo uploadInfo, File file, InternalProgressListener listener, UploadCancelHandle callback) throws YunException {
        YunRequestBody requestBody = new YunRequestBody("application/octet-stream", file, listener);
        YunRequest request = new YunRequest();
        request.setUrl(uploadInfo.getUrl());
        request.timeoutConfig.apiAlias = getApiAliasWithModuleName("tencentUpload");

        request.addHeaders(uploadInfo.getHeaders());
        request.put(requestBody);

        long start = System.currentTimeMillis();
        StoreMonitor monitor = new StoreMonitor();
        try {
            monitor.beginUpload(file, uploadInfo.getUrl(), uploadInfo.getStore());
            // The returned JSON is wrapped in a QcosUploadResult only after the success event has
            // been recorded.
            JSONObject response = upload(request, callback);
            YunEventRecord.uploadFileSuccess(file, uploadInfo.getStore(), start, false, Util.hasProxy(), 0);
            QcosUploadResult result = new QcosUploadResult(response);
            request.notifySuccess();
            monitor.uploadSuccess(request, request.response);
            return result;
        } catch (YunException e) {
            // Listeners and the monitor hear of the error before the unknown-host wait, so the
            // monitor's measured time excludes that second.
            request.notifyError(e);
            monitor.uploadFinished(request, request.response, e);
            if (UnknownHostException.class.getSimpleName().equalsIgnoreCase(e.getSimpleName())) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                }
            }
            YunEventRecord.uploadFileFail(file, uploadInfo.getStore(), e, Util.getHostFromUrl(uploadInfo.getUrl()), start, false, Util.hasProxy(), 0);
            throw e;
        }
    }

    @Deprecated
    public String upload(TencentUploadAuthInfo authInfo, File file, ProgressListener listener, UploadCancelHandle callback) throws YunException {
        YunRequestBody requestBody = new YunRequestBody("application/octet-stream", file, listener);
        YunRequest request = new YunRequest();
        request.setUrl(authInfo.upload_url);
        request.timeoutConfig.apiAlias = getApiAliasWithModuleName("tencentAuthUpload");
        request.headers.put("date", authInfo.date);
        request.headers.put("authorization", authInfo.authorization);
        request.put(requestBody);
        if (null != mOption) {
            request.timeoutConfig.configKey = mOption.configKey;
        }
        long start = System.currentTimeMillis();
        try {
            upload(request, callback);
            String key = FileUtil.getFileSHA1(file);
            YunEventRecord.uploadFileSuccess(file, "qcos", start, false, Util.hasProxy(), 0);
            return key;
        } catch (YunException e) {
            if (UnknownHostException.class.getSimpleName().equalsIgnoreCase(e.getSimpleName())) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                }
            }
            YunEventRecord.uploadFileFail(file, "qcos", e, Util.getHostFromUrl(authInfo.upload_url), start, false, Util.hasProxy(), 0);
            throw e;
        }
    }

    /**
     * Stream variant: the body reads fileSize bytes from fis, and the caller's key is returned
     * unchanged and also labels the events.
     */
    public String upload(TencentUploadAuthInfo authInfo, InputStream fis, long fileSize, String key, ProgressListener listener, UploadCancelHandle callback) throws YunException {
        YunRequestBody requestBody = new YunRequestBody("application/octet-stream", fis, fileSize, listener);
        YunRequest request = new YunRequest();
        request.setUrl(authInfo.upload_url);
        request.timeoutConfig.apiAlias = getApiAliasWithModuleName("tencentUpload");
        request.headers.put("date", authInfo.date);
        request.headers.put("authorization", authInfo.authorization);
        request.put(requestBody);
        long start = System.currentTimeMillis();
        try {
            upload(request, callback);
            YunEventRecord.uploadFileSuccess(key, fileSize, "qcos", start, false);
            return key;
        } catch (YunException e) {
            if (UnknownHostException.class.getSimpleName().equalsIgnoreCase(e.getSimpleName())) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                }
            }
            YunEventRecord.uploadFileFail(key, fileSize, "qcos", e, Util.getHostFromUrl(authInfo.upload_url), start, false);
            throw e;
        }
    }
}
