/*
 * Uploads one file with a single PUT to a URL from the upload info, for a store named at
 * construction, and parses the JSON reply into an ObsUpload. No StoreMonitor or proxy setting is
 * used, and its event records always report no proxy.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.store.ObsUpload;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.YunRequestBody;

public class ObsOverseaApi extends ApiRequest {

    private String store;

    public ObsOverseaApi(String store) {
        this.store = store;
    }

    public String getApiAlias() {
        // Only the exact store name obs maps to the OBS alias; any other name, including null,
        // uses the S3 alias.
        if ("obs".equals(store))
            return "ObsUpload";
        else
            return "S3Upload";
    }

    public String getStore() {
        return store;
    }

    public ObsUpload upload(UploadInfo uploadInfo, File file, int source, ProgressListener l) throws YunException {
        long start = System.currentTimeMillis();
        YunRequest request = null;
        try {
            // Here the key is Content-Type with capitals; an absent or empty value falls back to
            // application/octet-stream.
            String contentType = uploadInfo.getHeaders() != null ? uploadInfo.getHeaders().get("Content-Type") : null;
            contentType = TextUtil.isEmpty(contentType) ? "application/octet-stream" : contentType;
            YunRequestBody body = new YunRequestBody(contentType, file, l);
            request = new YunRequest();
            request.setUrl(uploadInfo.getUrl());
            request.timeoutConfig.apiAlias = getApiAlias();
            // All supplied headers, including any Content-Type entry, are added unchanged.
            if (uploadInfo.getHeaders() != null) {
                request.addHeaders(uploadInfo.getHeaders());
            }
            request.put(body);
            JSONObject obj = this.run(request);
            ObsUpload upload;
            try {
                upload = new ObsUpload(obj);
            } catch (JSONException e) {
                throw new YunJsonException(obj.toString(), e);
            }

            request.notifySuccess();

            YunEventRecord.uploadFileSuccess(file, getStore(), start, false, false, source);

            return upload;
        } catch (YunException e) {
            // request is null only if the failure came before it was created; the failure is still
            // recorded against the URL's host and rethrown.
            if (request != null) {
                request.notifyError(e);
            }
            YunEventRecord.uploadFileFail(file, getStore(), e, Util.getHostFromUrl(uploadInfo.getUrl()),
                    start, false, false, source);
            throw e;
        }
    }
}
