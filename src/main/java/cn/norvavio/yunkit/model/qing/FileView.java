package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class FileView extends YunData {
    @Exported
    @SerializedKey("result")
    public final String result;      // 查询获取到的result结果

    /**
     * 在线预览使用的URL.
     */
    @Exported
    @SerializedKey("url")
    public final String url;

    @Exported
    @SerializedKey("sleep")
    public final double sleep;

    @Exported
    @SerializedKey("headerCookie")
    public final String headerCookie;

    /**
     * result is required and throws JSONException when missing. url falls back to "" and sleep to
     * 0. headerCookie comes from the caller, not from the JSON.
     */
    public FileView(JSONObject json, String headerCookie) throws JSONException {
        super(json);

        this.result = json.getString("result");
        this.url = json.optString("url");
        this.sleep = json.optDouble("sleep", 0);
        this.headerCookie = headerCookie;
    }

    public static FileView fromJsonObject(JSONObject json, String headerCookie) throws JSONException {
        return new FileView(json, headerCookie);
    }
}
