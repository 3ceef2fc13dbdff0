package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 企业部分的信息
 */
public class CompanyDetail extends YunData {
    /**
     * 团队人数
     */
    @SerializedKey("scale")
    @Exported
    public long scale;
    /**
     * 创建时间
     */
    @SerializedKey("ctime")
    @Exported
    public long ctime;
    /**
     * 团队名称
     */
    @SerializedKey("name")
    @Exported
    public String name;
    /**
     * 更新时间
     */
    @SerializedKey("mtime")
    @Exported
    public long mtime;
    /**
     * 团队ID
     */
    @SerializedKey("id")
    @Exported
    public long id;
    /**
     * 联系方式
     */
    @SerializedKey("contact")
    @Exported
    public String contact;

    public CompanyDetail(JSONObject jsonObject) {
        super(jsonObject);
        // The fields come from the nested "company" object, while super receives the outer object.
        // Numeric fields read 0 when absent.
        JSONObject json = jsonObject.optJSONObject("company");
        scale = json.optLong("scale");
        ctime = json.optLong("ctime");
        name = json.optString("name");
        mtime = json.optLong("mtime");
        id = json.optLong("id");
        contact = json.optString("contact");
    }

    public static CompanyDetail fromJsonObject(JSONObject object) {
        return new CompanyDetail(object);
    }
}
