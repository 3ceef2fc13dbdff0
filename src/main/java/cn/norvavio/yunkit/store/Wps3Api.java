/*
 * Uploads a file to a WPS3 store with a single PUT through the inherited run method and turns the
 * JSON reply into a Wps3UploadResult. The request's listeners are told of success after parsing,
 * or of any YunException on failure. The referer always comes from the "drive" config.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.store.Wps3UploadResult;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.DataConfigManager;
import unnamed.YunRequestBody;
import unnamed.RequestConfig;

public class Wps3Api extends ApiRequest {
    private final RequestConfig mOption;

    public Wps3Api(String url) {
        this(url, null);
    }

    public Wps3Api(String url, RequestConfig config) {
        super(url);
        mOption = config;
    }

    public Wps3UploadResult upload(UploadInfo uploadInfo, File file, ProgressListener listener) throws YunException {
        YunRequest request = null;
        try {
            // The string "wps3-Content-Type" is passed to the body as its content type exactly as
            // given.
            YunRequestBody requestBody = new YunRequestBody("wps3-Content-Type", file, listener);
            request = new YunRequest();
            request.timeoutConfig.apiAlias = getApiAliasWithModuleName("wps3Upload");
            request.setUrl(uploadInfo.getUrl());
            request.put(requestBody);
            if (null != mOption) {
                request.timeoutConfig.configKey = mOption.configKey;
            }
            JSONObject resultObject = run(request);
            try {
                Wps3UploadResult result = Wps3UploadResult.fromJsonObject(resultObject);
                request.notifySuccess();
                return result;
            } catch (JSONException e) {
                // This wrapped error is thrown inside the outer try, so the catch below also
                // passes it to notifyError before it leaves the method.
                throw new YunException(e);
            }
        } catch (YunException e) {
            YunRequest paused = request;
            paused.notifyError(e);
            throw e;
        }

    }

    @Override
    public String getReferer(String urlStr, String method) {
        // Always returns the "drive" config URL, with no fallback to the inherited referer as
        // S3Api has.
        return DataConfigManager.INSTANCE.findConfig("drive").url();
    }
}
