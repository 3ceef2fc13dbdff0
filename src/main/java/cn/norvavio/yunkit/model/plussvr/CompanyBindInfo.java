/*
 * Reads three booleans, phone, qq and wechat, from a reply. They may sit nested under
 * config_content or at the top level.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyBindInfo extends YunData {

    @Expose
    @SerializedName("phone")
    public final boolean phone;

    @Expose
    @SerializedName("qq")
    public final boolean qq;

    @Expose
    @SerializedName("wechat")
    public final boolean wechat;

    public CompanyBindInfo(JSONObject obj) throws JSONException {
        super(obj);
        JSONObject content = obj.optJSONObject("config_content");
        // Without config_content, the flags are read from the object itself, and any missing flag
        // becomes false. super has already received the outer object before this swap.
        if (content != null) {
            obj = content;
        }
        this.phone = obj.optBoolean("phone");
        this.qq = obj.optBoolean("qq");
        this.wechat = obj.optBoolean("wechat");
    }

    public static CompanyBindInfo fromJsonObject(JSONObject obj) throws JSONException {
        return new CompanyBindInfo(obj);
    }

}
