package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.JsonReadException;
import unnamed.SerializedKey;

public class HistoryTagInfo extends YunData {

    @Exported
    @SerializedKey("tag")
    public boolean isTag;

    @Exported
    @SerializedKey("tag_name")
    public String tagName;

    @Exported
    @SerializedKey("tag_scene")
    public int tagScene;

    @Exported
    @SerializedKey("tag_ctime")
    public long tagCTime;

    @Exported
    @SerializedKey("tag_mtime")
    public long tagMTime;

    /**
     * Parses any YunData subtype through the shared Gson instance. The result type comes from
     * clazz, not from this class, and the input is re-serialized to text first.
     */
    public static <T extends YunData> T fromJson(JSONObject json, Class<T> clazz) throws JsonReadException {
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
