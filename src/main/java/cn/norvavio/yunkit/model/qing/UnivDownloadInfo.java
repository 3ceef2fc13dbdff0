/*
 * Wraps a download answer whose real details depend on the storage provider named by store. It
 * keeps the raw JSON object and, on demand, reparses it with the parser for one provider, so a
 * caller reads store first and then calls the matching getter. Instances come from JSON, from a
 * store name plus JSON, or from a NewShareUnivDownloadInfo; the last kind has no raw JSON. Every
 * getter passes a JSONException to ThrowHelper to become a YunException.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.ThrowHelper;

public class UnivDownloadInfo extends YunData {

    private static final long serialVersionUID = 7843249047554646361L;

    @Expose
    @SerializedName("store")
    public final String store;
    @Expose
    @SerializedName("url")
    public final String url;
    @Expose
    @SerializedName("real_store")
    public final String real_store;
    /**
     * The raw object that the provider getters reparse; it is null only for instances made from a
     * NewShareUnivDownloadInfo.
     */
    public final JSONObject jsonObject;

    /**
     * Takes store from the argument rather than from the JSON; url and real_store are read with
     * optString and become empty strings when missing.
     */
    public UnivDownloadInfo(String store, JSONObject jsonObject) {
        super(EMPTY_JSON);
        this.store = store;
        this.jsonObject = jsonObject;
        this.url = jsonObject.optString("url");
        this.real_store = jsonObject.optString("real_store");
    }

    /**
     * Requires a "fileinfo" object. If that object names its own store, that store wins and the
     * supplied one is ignored; otherwise the supplied store is used. Example:
     * {"fileinfo":{"url":"u"}} with store "ks3" gives store "ks3", url "u" and real_store "".
     * Either way the raw object kept is the inner fileinfo, not the outer answer.
     */
    public static UnivDownloadInfo fromJsonObject(JSONObject jsonObject, String store) throws YunJsonException {
        try {
            JSONObject fileJson = jsonObject.getJSONObject("fileinfo");
            if (fileJson.has("store")) {
                return fromJsonObject(fileJson);
            } else {
                return new UnivDownloadInfo(store, fileJson);
            }
        } catch (JSONException e) {
            // A missing or non-object "fileinfo" ends up here, and the outer object is passed
            // along with the cause.
            ThrowHelper.throwYunJsonException(jsonObject, e);
            return null; //make compiler happy
        }
    }

    public static UnivDownloadInfo transferNewShareDownloadInfo(NewShareUnivDownloadInfo new_info) {
        if (new_info == null) {
            return null;
        }
        return new UnivDownloadInfo(new_info);
    }

    /**
     * Copies store and url only; real_store is set to the same value as store.
     */
    private UnivDownloadInfo(NewShareUnivDownloadInfo newShareUnivDownloadInfo) {
        this.store = newShareUnivDownloadInfo.store;
        this.url = newShareUnivDownloadInfo.url;
        this.jsonObject = null;
        this.real_store = this.store;
    }

    public static UnivDownloadInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new UnivDownloadInfo(jsonObject);
    }

    /**
     * Unlike the two-argument form, store is required here and is read with getString.
     */
    public UnivDownloadInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.store = jsonObject.getString("store");
        this.jsonObject = jsonObject;
        this.url = jsonObject.optString("url");
        this.real_store = jsonObject.optString("real_store");
    }

    /**
     * Each provider getter below follows this pattern: it hands the same raw object to that
     * provider's fromJsonObject and routes a JSONException to ThrowHelper, so which keys are
     * required depends on that provider's parser.
     */
    public ALiOssDownloadInfo getAliOssDownloadInfo() throws YunException {
        try {
            return ALiOssDownloadInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null; //make compiler happy
        }
    }

    /**
     * Unlike the url field, which defaults to "", this throws when "url" is missing or is not a
     * string. Without raw JSON, the url field is returned.
     */
    public String getDownloadUrl() throws Exception {
        if (this.jsonObject == null) {
            return this.url;
        }
        return (String) this.jsonObject.get("url");
    }

    public HWOBSDownloadInfo getHWOBSDownloadInfo() throws YunException {

        try {
            return HWOBSDownloadInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null; //make compiler happy
        }

    }

    public KPDownloadBlocksInfo getKPDownloadLBlocksInfo() throws YunException {
        try {
            return KPDownloadBlocksInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null; //make compiler happy
        }
    }

    public KS3DownloadInfo getKS3DownloadInfo() throws YunException {
        try {
            return KS3DownloadInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null; //make compiler happy
        }
    }

    public QiNiuDownloadInfo getQiNiuDownloadInfo() throws YunException {
        try {
            return QiNiuDownloadInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null; //make compiler happy
        }
    }

    /**
     * S3DownloadInfo requires "url", so a raw object without it reaches the exception path here.
     */
    public S3DownloadInfo getS3DownloadInfo() throws YunException {
        try {
            return S3DownloadInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null; //make compiler happy
        }
    }

    /**
     * TencentDownloadInfo reads both keys with optString, so a missing url yields an empty string
     * here rather than an exception.
     */
    public TencentDownloadInfo getTencentDownloadInfo() throws YunException {
        try {
            return TencentDownloadInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null; //make compiler happy
        }
    }

    public Wps3DownloadInfo getWps3DownloadInfo() throws YunException {
        try {
            return Wps3DownloadInfo.fromJsonObject(jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            return null; //make compiler happy
        }
    }
}
