/*
 * Parses one tag–file result from an org.json object whose "tagfile" member carries the link
 * itself. TagFileV5 reads tagid, fileid and status from that inner object. This class adds the
 * outer "result" and, only when it equals "ok", the inner source, times and modifier.
 */
package cn.norvavio.yunkit.model.v5.tag;

import cn.norvavio.yunkit.model.v3.ModifierInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleTagFileInfo extends TagFileV5 {

    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("source")
    public String source;
    @Expose
    @SerializedName("ctime")
    public long ctime;
    @Expose
    @SerializedName("mtime")
    public long mtime;

    @Expose
    @SerializedName("modifier")
    public ModifierInfo modifierInfo;

    @Override
    public String toString() {
        return "SingleTagFileInfo{" +
                "result='" + result + '\'' +
                ", tagId=" + tagid +
                ", fileId='" + fileId + '\'' +
                ", source='" + source + '\'' +
                ", status='" + status + '\'' +
                ", ctime=" + ctime +
                ", mtime=" + mtime +
                ", modifierInfo=" + modifierInfo +
                '}';
    }

    public SingleTagFileInfo(JSONObject object) throws JSONException {
        // getJSONObject throws JSONException if "tagfile" is missing or is not an object, so that
        // member is required.
        super(object.getJSONObject("tagfile"));
        JSONObject tagFile = object.getJSONObject("tagfile");
        result = object.optString("result");
        // Any result other than "ok", including an absent one read as "", leaves source and
        // modifierInfo null and ctime and mtime at 0.
        if (!"ok".equals(result) || tagFile == null) {
            return;
        }
        source = tagFile.optString("source");
        ctime  = tagFile.optLong("ctime");
        mtime  = tagFile.optLong("mtime");
        // optJSONObject yields null when "modifier" is absent or not an object, and that null is
        // passed straight to ModifierInfo.fromJsonObject.
        modifierInfo = ModifierInfo.fromJsonObject(tagFile.optJSONObject("modifier"));
    }
}
