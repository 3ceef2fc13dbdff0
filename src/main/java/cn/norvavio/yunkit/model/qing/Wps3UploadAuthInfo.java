package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upload answer of the wps3 store; its fields are read where it is used.
 */
public class Wps3UploadAuthInfo extends YunData {
    public Wps3UploadAuthInfo(JSONObject json) {
        super(json);
    }

    public static Wps3UploadAuthInfo fromJsonObject(JSONObject json) throws JSONException {
        return new Wps3UploadAuthInfo(json);
    }
}
