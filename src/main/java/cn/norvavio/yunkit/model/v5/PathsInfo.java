package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.JsonConverterBuilder;
import unnamed.SerializedKey;

public class PathsInfo extends YunData {

    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 5205818305102550420L;

    @SerializedKey("group_type")
    @Exported
    public String groupType;
    @SerializedKey("path")
    @Exported
    public List<PathBean> path;
    @SerializedKey("result")
    @Exported
    public String result;

    /**
     * Converts by going through the JSON text. Any exception is printed and swallowed, so a null
     * result means either null input or a failed conversion.
     */
    public static PathsInfo fromJsonObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            JsonConverterBuilder converterBuilder = new JsonConverterBuilder();
            converterBuilder.configure();
            return (PathsInfo) converterBuilder.create().fromJson(jsonObject.toString(), PathsInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // =========================================
    // =============JSON存储字段=================
    // =========================================
    public static class PathBean {

        /**
         * Every id in a path entry is a String, unlike the long ids in MyDeviceFile.
         */
        @SerializedKey("type")
        @Exported
        public String type;
        @SerializedKey("groupid")
        @Exported
        public String groupid;
        @SerializedKey("fileid")
        @Exported
        public String fileid;
        @SerializedKey("fname")
        @Exported
        public String fname;
        @SerializedKey("corpid")
        @Exported
        public String corpid;
        @SerializedKey("linkgroupid")
        @Exported
        public String linkgroupid;

    }

}
