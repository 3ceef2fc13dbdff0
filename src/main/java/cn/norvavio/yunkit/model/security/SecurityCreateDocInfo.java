/*
 * Holds what comes back when a document is created: a numeric doc id, its guid, the docencdata,
 * offlinedocencdata and goldenkeyencdata strings, and a company id. The public JSON constructor
 * reads every key with opt getters, so missing keys give 0 or empty strings. The private
 * constructors build one without JSON, give YunData EMPTY_JSON and leave companyId null.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityCreateDocInfo extends YunData {
    private static final long serialVersionUID = -2817855157240102186L;

    @Expose
    @SerializedName("docid")
    public final long docId;

    @Expose
    @SerializedName("docguid")
    public final String docGuid;

    @Expose
    @SerializedName("docencdata")
    public final String encData;

    @Expose
    @SerializedName("offlinedocencdata")
    public final String offlineEncData;

    @Expose
    @SerializedName("goldenkeyencdata")
    public final String goldenKeyEncData;

    /**
     * The only non-final field, so it can be changed after construction.
     */
    @Expose
    @SerializedName("companyid")
    public String companyId;

    private SecurityCreateDocInfo(long docId, String docGuid, String docEncData, String offlinedocencdata, String goldenkeyencdata) {
        super(EMPTY_JSON);
        this.docId = docId;
        this.docGuid = docGuid;
        this.encData = docEncData;
        this.offlineEncData = offlinedocencdata;
        this.goldenKeyEncData = goldenkeyencdata;
    }

    public SecurityCreateDocInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.docId = jsonObject.optLong("docid");
        this.docGuid = jsonObject.optString("docguid");
        this.encData = jsonObject.optString("docencdata");
        this.offlineEncData = jsonObject.optString("offlinedocencdata");
        this.goldenKeyEncData = jsonObject.optString("goldenkeyencdata");
        this.companyId = jsonObject.optString("companyid");
    }

    /**
     * Sets doc id 0 and leaves both extra data strings null.
     */
    private SecurityCreateDocInfo(String docGuid, String docEncData) {
        this(0, docGuid, docEncData, null, null);
    }

    public static SecurityCreateDocInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new SecurityCreateDocInfo(jsonObject);
    }
}
