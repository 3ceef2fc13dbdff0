/*
 * Models a company record that is read from a JSON object, either directly or unwrapped from a
 * "company" wrapper, or built by hand from an id, name, logo, role id and icon. The JSON
 * constructor fills every exposed field with org.json's lenient getters, so a missing key yields
 * an empty string for text and zero for numbers rather than an error. The hand-built constructor
 * sets only id, logo, name, roleId and fileCorpIcon, and leaves the other fields null or zero. The
 * Gson annotations map each field to the same key that the JSON constructor reads.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.plussvr.Workspaces;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyInfo extends YunData {
    private static final long serialVersionUID = -1135022076109116691L;
    /**
     * These three are transient, so Gson and Java serialization skip them, and only the
     * five-argument constructor sets them.
     */
    public transient String logo;
    public transient String roleId;
    public transient Workspaces.Companies.FileCorpIcon fileCorpIcon;

    @SerializedName("id")
    @Expose
    public final String id;

    @SerializedName("name")
    @Expose
    public final String name;

    @SerializedName("contact")
    @Expose
    public String contact;

    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("wire_phone")
    @Expose
    public String wire_phone;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("domain")
    @Expose
    public String domain;

    @SerializedName("country")
    @Expose
    public String country;

    @SerializedName("province")
    @Expose
    public String province;

    @SerializedName("city")
    @Expose
    public String city;

    @SerializedName("postal")
    @Expose
    public String postal;

    @SerializedName("address")
    @Expose
    public String address;

    /**
     * Read with optInt in the JSON constructor, so a missing value becomes 0.
     */
    @SerializedName("scale")
    @Expose
    public int scale;

    @SerializedName("ctype")
    @Expose
    public String ctype;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("creator")
    @Expose
    public long creator;

    @SerializedName("ctime")
    @Expose
    public long ctime;

    @SerializedName("mtime")
    @Expose
    public long mtime;

    public CompanyInfo(JSONObject json) {
        super(json);

        this.id = json.optString("id");
        this.name = json.optString("name");
        this.contact = json.optString("contact");
        this.phone = json.optString("phone");
        this.wire_phone = json.optString("wire_phone");
        this.description = json.optString("description");
        this.email = json.optString("email");
        this.domain = json.optString("domain");
        this.country = json.optString("country");
        this.province = json.optString("province");
        this.city = json.optString("city");
        this.postal = json.optString("postal");
        this.address = json.optString("address");
        this.scale = json.optInt("scale");
        this.ctype = json.optString("ctype");
        this.status = json.optString("status");
        this.creator = json.optLong("creator");
        this.ctime = json.optLong("ctime");
        this.mtime = json.optLong("mtime");
    }

    public static CompanyInfo fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new CompanyInfo(json);
    }

    /**
     * Unwraps the nested "company" object. If that key is missing or not an object, optJSONObject
     * returns null and the result is null. The outer json itself must be non-null.
     */
    public static CompanyInfo fromJsonObjectForDetail(JSONObject json) {
        return fromJsonObject(json.optJSONObject("company"));
    }

    public CompanyInfo(String id, String logo, String name, String roleId,
            Workspaces.Companies.FileCorpIcon fileCorpIcon) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.roleId = roleId;
        this.fileCorpIcon = fileCorpIcon;
    }
}
