/*
 * Describes a path as a list of PathBean entries plus a group type and result string. These are
 * filled by reflection from @SerializedName keys, not copied by hand. The factory goes through
 * text: the JSONObject is printed to a string, and the converter created by JsonConverterBuilder
 * parses that string.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class PathsInfo extends YunData {

    private static final long serialVersionUID = 5205818305102550420L;

    @SerializedName("group_type")
    @Expose
    public String groupType;
    @SerializedName("path")
    @Expose
    public List<PathBean> path;
    @SerializedName("result")
    @Expose
    public String result;

    /**
     * Returns null in two cases: a null argument, or any exception while configuring, creating or
     * parsing, which is printed and swallowed. Callers cannot tell these two cases apart.
     */
    public static PathsInfo fromJsonObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            // A new builder is configured on every call, calling configure() before create(), in
            // the same order RemoveCollaboratorResp.fromJsonObject uses.
            JsonConverterBuilder converterBuilder = new JsonConverterBuilder();
            converterBuilder.configure();
            return converterBuilder.create().fromJson(jsonObject.toString(), PathsInfo.class);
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
         * Each PathBean field, including groupid and fileid, is kept as a String, unlike the long
         * ids in MyDeviceFile.
         */
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("groupid")
        @Expose
        public String groupid;
        @SerializedName("fileid")
        @Expose
        public String fileid;
        @SerializedName("fname")
        @Expose
        public String fname;
        @SerializedName("corpid")
        @Expose
        public String corpid;
        @SerializedName("linkgroupid")
        @Expose
        public String linkgroupid;

    }

}
