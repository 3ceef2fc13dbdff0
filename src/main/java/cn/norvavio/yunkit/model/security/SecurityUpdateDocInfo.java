package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecurityUpdateDocInfo extends YunData {

    private static final long serialVersionUID = 5238992378595966214L;

    @Exported
    @SerializedKey("docid")
    public final long docId;

    @Exported
    @SerializedKey("docguid")
    public final String docGuid;


    @Exported
    @SerializedKey("docencdata")
    public final String encData;

    /**
     * 离线文档加密数据
     */
    @Exported
    @SerializedKey("offlinedocencdata")
    public final String offlineEncData;

    /**
     * 金钥加密数据
     */
    @Exported
    @SerializedKey("goldenkeyencdata")
    public final String goldenKeyEncData;

    public SecurityUpdateDocInfo(JSONObject json) throws JSONException {
        super(json);

        docId = json.optLong("docid");
        docGuid = json.optString("docguid");
        encData = json.optString("docencdata");

        offlineEncData = json.optString("offlinedocencdata");
        goldenKeyEncData = json.optString("goldenkeyencdata");
    }

    public static SecurityUpdateDocInfo fromJsonObject(JSONObject json) throws JSONException {
        return new SecurityUpdateDocInfo(json);
    }

    private SecurityUpdateDocInfo(String guid, String encData) {
        this(0, guid, encData, null, null);
    }

    private SecurityUpdateDocInfo(long docId, String guid, String encData, String offlineEncData,
                                  String goldenKeyEncData) {
        super(EMPTY_JSON);
        this.docId = docId;
        this.docGuid = guid;
        this.encData = encData;
        this.offlineEncData = offlineEncData;
        this.goldenKeyEncData = goldenKeyEncData;
    }


}
