/*
 * Holds one company record: identity, contact, location, type, status and two long time values.
 * Each field is mapped to a snake_case key for Gson and is also read by hand in the JSONObject
 * constructor. CompanyInfoResultV7 calls that constructor through fromJsonObject to fill its data
 * field.
 */
package cn.norvavio.yunkit.model.v7.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyInfoV7 extends YunData {

    private static final long serialVersionUID = 8868964841741860795L;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("logo")
    public String logo;

    @Expose
    @SerializedName("industry_type")
    public String industryType;

    /**
     * Final, like name, so the JSONObject constructor must assign it; an absent "id" key yields 0.
     */
    @Expose
    @SerializedName("id")
    public final long id;

    @Expose
    @SerializedName("name")
    public final String name;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("domain")
    public String domain;

    @Expose
    @SerializedName("country")
    public String country;

    @Expose
    @SerializedName("province")
    public String province;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("postal_code")
    public String postalCode;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("ctime")
    public long ctime;

    @Expose
    @SerializedName("mtime")
    public long mtime;

    /**
     * Each string field becomes "" when its key is absent, and each long field becomes 0, so
     * callers get empty values rather than null. For example, {"id":7,"name":"A"} gives id 7, name
     * "A", city "" and ctime 0.
     */
    public CompanyInfoV7(JSONObject json) throws JSONException {
        super(json);
        id = json.optLong("id");
        name = json.optString("name");
        code = json.optString("code");
        logo = json.optString("logo");
        industryType = json.optString("industry_type");
        phone = json.optString("phone");
        email = json.optString("email");
        domain = json.optString("domain");
        country = json.optString("country");
        province = json.optString("province");
        city = json.optString("city");
        postalCode = json.optString("postal_code");
        address = json.optString("address");
        type = json.optString("type");
        status = json.optString("status");
        ctime = json.optLong("ctime");
        mtime = json.optLong("mtime");
    }

    /**
     * Null input gives null rather than an exception, so callers can pass an optJSONObject result
     * straight in.
     */
    public static CompanyInfoV7 fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new CompanyInfoV7(json);
    }
}
