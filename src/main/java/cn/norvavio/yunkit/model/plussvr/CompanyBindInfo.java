package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class CompanyBindInfo extends YunData {

    @Exported
    @SerializedKey("phone")
    public final boolean phone;

    @Exported
    @SerializedKey("qq")
    public final boolean qq;

    @Exported
    @SerializedKey("wechat")
    public final boolean wechat;

    public CompanyBindInfo(JSONObject obj) throws JSONException {
        super(obj);
        // Flags come from the nested "config_content" object when present, otherwise from the top
        // level. A missing flag reads as false.
        JSONObject content = obj.optJSONObject("config_content");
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
