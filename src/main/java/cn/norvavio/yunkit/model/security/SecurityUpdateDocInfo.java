/*
 * Carries a document's id, its guid and encrypted data strings, including offline and golden-key
 * variants, either parsed from JSON or set through private constructors.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityUpdateDocInfo extends YunData {

    private static final long serialVersionUID = 5238992378595966214L;

    @Expose
    @SerializedName("docid")
    public final long docId;

    @Expose
    @SerializedName("docguid")
    public final String docGuid;


    @Expose
    @SerializedName("docencdata")
    public final String encData;

    /**
     * 离线文档加密数据
     */
    @Expose
    @SerializedName("offlinedocencdata")
    public final String offlineEncData;

    /**
     * 金钥加密数据
     */
    @Expose
    @SerializedName("goldenkeyencdata")
    public final String goldenKeyEncData;

    public SecurityUpdateDocInfo(JSONObject json) throws JSONException {
        super(json);

        // Absent keys give 0 for docId and empty strings for the text fields, as optLong and
        // optString supply.
        docId = json.optLong("docid");
        docGuid = json.optString("docguid");
        encData = json.optString("docencdata");

        offlineEncData = json.optString("offlinedocencdata");
        goldenKeyEncData = json.optString("goldenkeyencdata");
    }

    public static SecurityUpdateDocInfo fromJsonObject(JSONObject json) throws JSONException {
        return new SecurityUpdateDocInfo(json);
    }

    /**
     * Sets docId to 0 and both the offline and golden-key data to null, delegating to the full
     * constructor.
     */
    private SecurityUpdateDocInfo(String guid, String encData) {
        this(0, guid, encData, null, null);
    }

    private SecurityUpdateDocInfo(long docId, String guid, String encData, String offlineEncData,
                                  String goldenKeyEncData) {
        // Passes EMPTY_JSON to the base instead of a parsed object; every field comes only from
        // the arguments.
        super(EMPTY_JSON);
        this.docId = docId;
        this.docGuid = guid;
        this.encData = encData;
        this.offlineEncData = offlineEncData;
        this.goldenKeyEncData = goldenKeyEncData;
    }


}
