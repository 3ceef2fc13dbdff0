/*
 * Describes a history tag as mutable fields: whether it is tagged, its name, its scene number, and
 * its creation and modification times. The fields are filled through Gson rather than by a
 * hand-written JSON constructor.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

public class HistoryTagInfo extends YunData {

    @Expose
    @SerializedName("tag")
    public boolean isTag;

    @Expose
    @SerializedName("tag_name")
    public String tagName;

    @Expose
    @SerializedName("tag_scene")
    public int tagScene;

    @Expose
    @SerializedName("tag_ctime")
    public long tagCTime;

    @Expose
    @SerializedName("tag_mtime")
    public long tagMTime;

    /**
     * Turns the org.json object into text and lets the shared Gson from YunData map it onto any
     * YunData subclass, so clazz, not this class, picks the result type. Malformed text raises
     * JsonSyntaxException.
     */
    public static <T extends YunData> T fromJson(JSONObject json, Class<T> clazz) throws JsonSyntaxException {
        return YunData.getGson().fromJson(json.toString(), clazz);
    }

    @Override
    public String toString() {
        return "HistoryTagInfo{" +
                "isTag=" + isTag +
                ", tagName='" + tagName + '\'' +
                ", tagScene=" + tagScene +
                ", tagCTime=" + tagCTime +
                ", tagMTime=" + tagMTime +
                '}';
    }
}
