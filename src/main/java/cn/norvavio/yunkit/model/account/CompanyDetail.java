/*
 * Reads a team's details from the object under the reply's "company" key, not from the top level
 * of the JSON passed in, and exposes them as public mutable fields.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 企业部分的信息
 */
public class CompanyDetail extends YunData {
    /**
     * 团队人数
     */
    @SerializedName("scale")
    @Expose
    public long scale;
    /**
     * 创建时间
     */
    @SerializedName("ctime")
    @Expose
    public long ctime;
    /**
     * 团队名称
     */
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * 更新时间
     */
    @SerializedName("mtime")
    @Expose
    public long mtime;
    /**
     * 团队ID
     */
    @SerializedName("id")
    @Expose
    public long id;
    /**
     * 联系方式
     */
    @SerializedName("contact")
    @Expose
    public String contact;

    public CompanyDetail(JSONObject jsonObject) {
        super(jsonObject);
        JSONObject json = jsonObject.optJSONObject("company");
        // Without a "company" object the fields keep Java defaults: 0 for the longs and null, not
        // an empty string, for name and contact. Example: {"company":{"id":7}} gives id 7, name ""
        // and scale 0.
        if (json == null) {
            return;
        }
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
