package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.plussvr.Workspaces;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Company record parsed from a JSON object; the transient fields are only set by the second
 * constructor.
 */
public class CompanyInfo extends YunData {
    private static final long serialVersionUID = -1135022076109116691L;
    /**
     * Java serialization skips these three fields, and the JSON constructor never fills them.
     */
    public transient String logo;
    public transient String roleId;
    public transient Workspaces.Companies.FileCorpIcon fileCorpIcon;

    @SerializedKey("id")
    @Exported
    public final String id;

    @SerializedKey("name")
    @Exported
    public final String name;

    @SerializedKey("contact")
    @Exported
    public String contact;

    @SerializedKey("phone")
    @Exported
    public String phone;

    @SerializedKey("wire_phone")
    @Exported
    public String wire_phone;

    @SerializedKey("description")
    @Exported
    public String description;

    @SerializedKey("email")
    @Exported
    public String email;

    @SerializedKey("domain")
    @Exported
    public String domain;

    @SerializedKey("country")
    @Exported
    public String country;

    @SerializedKey("province")
    @Exported
    public String province;

    @SerializedKey("city")
    @Exported
    public String city;

    @SerializedKey("postal")
    @Exported
    public String postal;

    @SerializedKey("address")
    @Exported
    public String address;

    @SerializedKey("scale")
    @Exported
    public int scale;

    @SerializedKey("ctype")
    @Exported
    public String ctype;

    @SerializedKey("status")
    @Exported
    public String status;

    @SerializedKey("creator")
    @Exported
    public long creator;

    @SerializedKey("ctime")
    @Exported
    public long ctime;

    @SerializedKey("mtime")
    @Exported
    public long mtime;

    /**
     * Missing string keys become empty strings and missing numbers become 0, so no field is null
     * after this constructor.
     */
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

    /**
     * A null object yields null rather than an empty record.
     */
    public static CompanyInfo fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new CompanyInfo(json);
    }

    /**
     * The caller must pass a non-null object; a missing or non-object "company" entry yields null.
     */
    public static CompanyInfo fromJsonObjectForDetail(JSONObject json) {
        return fromJsonObject(json.optJSONObject("company"));
    }

    /**
     * Builds a record from list data: only id, logo, name, roleId and fileCorpIcon are set, and
     * the rest keep their Java defaults.
     */
    public CompanyInfo(String id, String logo, String name, String roleId,
            Workspaces.Companies.FileCorpIcon fileCorpIcon) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.roleId = roleId;
        this.fileCorpIcon = fileCorpIcon;
    }
}
