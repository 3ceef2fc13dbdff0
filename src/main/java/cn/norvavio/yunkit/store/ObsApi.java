/*
 * Uploads one file to an OBS-type store with a single PUT to a URL taken from the upload info,
 * sending the headers supplied with it. The JSON reply is parsed into an ObsUpload. Each attempt
 * is reported to a StoreMonitor and to the event records under the name from getStore, which
 * subclasses override. Failures are reported, then rethrown.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.internal.ProgressAdapter;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.store.ObsUpload;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.YunRequestBody;
import unnamed.RequestConfig;

public class ObsApi extends ApiRequest {

    /**
     * Optional request configuration; only its proxy is read, for the request and for the proxy
     * flag in event records.
     */
    private final RequestConfig mOption;
    public ObsApi(RequestConfig proxy) {
        mOption = proxy;
    }

    public ObsApi() {
        this(null);
    }

    public String getApiAlias() {
        return "ObsUpload";
    }

    public String getStore() {
        return "obs";
    }

    private boolean hasProxy() {
        // Because && binds tighter than ||, this is true when the config names a non-empty proxy
        // or when the global proxy check is true.
        return mOption != null && !TextUtil.isEmpty(mOption.proxy) || Util.hasProxy();
    }

    public ObsUpload upload(UploadInfo uploadInfo, File file, int source, ProgressListener l) throws YunException {
        // Wraps the public listener so both overloads share one implementation.
        return upload(uploadInfo, file, source, new ProgressAdapter(l));
    }

    public ObsUpload upload(UploadInfo uploadInfo, File file, int source, InternalProgressListener l) throws YunException {
        long start = System.currentTimeMillis();
        YunRequest request = null;
        StoreMonitor monitor = new StoreMonitor();
        try {
            // The content type is looked up only under the lowercase key content-type.
            String contentType = uploadInfo.getHeaders() != null ? uploadInfo.getHeaders().get("content-type") : null;
            YunRequestBody body = new YunRequestBody(contentType, file, l);
            monitor.beginUpload(file, uploadInfo.getUrl(), this.getStore());
            request = new YunRequest();
            request.setUrl(uploadInfo.getUrl());
            request.timeoutConfig.apiAlias = getApiAlias();

            Map<String, String> map = new HashMap<>();
            if (uploadInfo.getHeaders() != null) {
                map.putAll(uploadInfo.getHeaders());
                // The content-type entry is dropped from the copied headers so the type is sent
                // once, through the body.
                if (contentType != null) {
                    map.remove("content-type");
                }
            }
            request.addHeaders(map);
            request.put(body);

            // A configured proxy is applied per request; without a config the request keeps its
            // default.
            if (mOption != null) {
                request.timeoutConfig.proxy = mOption.proxy;
            }

            JSONObject obj = this.run(request);
            ObsUpload upload;
            try {
                upload = new ObsUpload(obj);
            } catch (JSONException e) {
                // The raw reply text is kept in the exception for diagnosis.
                throw new YunJsonException(obj.toString(), e);
            }
            request.notifySuccess();
            monitor.uploadSuccess(request, request.response);

            YunEventRecord.uploadFileSuccess(file, getStore(), start, false, hasProxy(), source);

            return upload;
        } catch (YunException e) {
            // request is null if the failure happened before it was built, so error notification
            // is skipped then.
            if (request != null) {
                request.notifyError(e);
            }
            monitor.uploadFinished(request, request.response, e);
            YunEventRecord.uploadFileFail(file, getStore(), e, Util.getHostFromUrl(uploadInfo.getUrl()),
                    start, false, hasProxy(), source);
            throw e;
        }
    }
}
