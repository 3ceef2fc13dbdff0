/*
 * Reads a file link description from a JSON object into final fields, all with lenient getters,
 * and offers a null-tolerant factory that FileLinkInfoV6RespBean calls for its "link_info" key.
 * Unlike LinkInfoV6, nothing here is required: an empty object yields empty strings and zero
 * times.
 */
package cn.norvavio.yunkit.model.v6.link;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileLinkInfoV6 extends YunData {

    @Expose
    @SerializedName("link_id")
    public final String linkId;//link id

    @Expose
    @SerializedName("link_url")
    public final String linkUrl;//链接地址

    @Expose
    @SerializedName("expire_period")
    public final long expirePeriod;

    @Expose
    @SerializedName("expire_time")
    public final long expireTime;

    @Expose
    @SerializedName("status")
    public final String status;

    /**
     * file_id is kept as a string here, whereas LinkInfoV6 reads the same key as a long.
     */
    @Expose
    @SerializedName("file_id")
    public final String fileId;//文件id

    @Expose
    @SerializedName("file_type")
    public final String fileType;

    @Expose
    @SerializedName("chkcode")
    public final String chkcode;

    /**
     * A key that holds another type, such as a number under link_url, is turned into its string
     * form by optString.
     */
    public FileLinkInfoV6(JSONObject json) throws JSONException {
        super(json);
        this.linkId = json.optString("link_id");
        this.linkUrl = json.optString("link_url");
        this.expirePeriod = json.optLong("expire_period");
        this.expireTime = json.optLong("expire_time");
        this.status = json.optString("status");
        this.fileId = json.optString("file_id");
        this.fileType = json.optString("file_type");
        this.chkcode = json.optString("chkcode");
    }

    public static FileLinkInfoV6 fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new FileLinkInfoV6(json);
    }
}
