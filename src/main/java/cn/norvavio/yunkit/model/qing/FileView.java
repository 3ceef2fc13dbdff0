/*
 * Wraps a preview response. result is required, url defaults to "" and sleep to 0 when absent, and
 * the cookie string is supplied by the caller rather than read from the JSON.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileView extends YunData {
    @Expose
    @SerializedName("result")
    public final String result;      // 查询获取到的result结果

    /**
     * 在线预览使用的URL.
     */
    @Expose
    @SerializedName("url")
    public final String url;

    @Expose
    @SerializedName("sleep")
    public final double sleep;

    /**
     * Comes from the constructor argument, not from the response body.
     */
    @Expose
    @SerializedName("headerCookie")
    public final String headerCookie;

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
