package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signed authorization for one upload to COS.
 */
public class TencentUploadAuthInfo extends YunData {
    public final String upload_url;
    public final String date;
    public final String authorization;

    public TencentUploadAuthInfo(String uploadUrl, String date, String authorization) {
        this.upload_url = uploadUrl;
        this.date = date;
        this.authorization = authorization;
    }

    public static TencentUploadAuthInfo fromJsonObject(JSONObject json) throws JSONException {
        return new TencentUploadAuthInfo(json.getString("upload_url"), json.optString("date"), json.getString("authorization"));
    }
}
