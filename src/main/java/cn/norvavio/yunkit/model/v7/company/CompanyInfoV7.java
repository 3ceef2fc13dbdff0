package cn.norvavio.yunkit.model.v7.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Company record built from the "data" object of CompanyInfoResultV7.
 */
public class CompanyInfoV7 extends YunData {

    private static final long serialVersionUID = 8868964841741860795L;

    @Exported
    @SerializedKey("code")
    public String code;

    @Exported
    @SerializedKey("logo")
    public String logo;

    @Exported
    @SerializedKey("industry_type")
    public String industryType;

    /**
     * id and name are final, so the constructor must assign them exactly once.
     */
    @Exported
    @SerializedKey("id")
    public final long id;

    @Exported
    @SerializedKey("name")
    public final String name;

    @Exported
    @SerializedKey("phone")
    public String phone;

    @Exported
    @SerializedKey("email")
    public String email;

    @Exported
    @SerializedKey("domain")
    public String domain;

    @Exported
    @SerializedKey("country")
    public String country;

    @Exported
    @SerializedKey("province")
    public String province;

    @Exported
    @SerializedKey("city")
    public String city;

    @Exported
    @SerializedKey("postal_code")
    public String postalCode;

    @Exported
    @SerializedKey("address")
    public String address;

    @Exported
    @SerializedKey("type")
    public String type;

    @Exported
    @SerializedKey("status")
    public String status;

    @Exported
    @SerializedKey("ctime")
    public long ctime;

    @Exported
    @SerializedKey("mtime")
    public long mtime;

    /**
     * A missing key gives 0 for id, ctime and mtime and "" for each string field.
     */
    public CompanyInfoV7(JSONObject json) throws JSONException {
        super(json);
        id = json.optLong("id");
        name = json.optString("name");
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
     * Returns null for null input, which lets the enclosing result keep a null data.
     */
    public static CompanyInfoV7 fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new CompanyInfoV7(json);
    }
}
