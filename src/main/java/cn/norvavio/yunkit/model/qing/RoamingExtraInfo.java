package cn.norvavio.yunkit.model.qing;

import java.util.List;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.JsonConverterBuilder;
import unnamed.SerializedKey;

/**
 * Result, per-file failures and extra info, filled by the reflective converter in fromJsonObject.
 */
public class RoamingExtraInfo {

    @Exported
    @SerializedKey("result")
    public String result;

    @Exported
    @SerializedKey("faillist")
    public List<Faillist> faillist;

    @Exported
    @SerializedKey("info")
    public List<ExtraInfo> info;


    /**
     * Converts through the JSON text. Any failure, including a null argument, returns null instead
     * of throwing.
     */
    public static RoamingExtraInfo fromJsonObject(JSONObject jsonObject) {
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.configure();
            return (RoamingExtraInfo) builder.build().fromJson(jsonObject.toString(), RoamingExtraInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static class Faillist {

        @Exported
        @SerializedKey("fileid")
        public String fileid;

        @Exported
        @SerializedKey("result")
        public String result;

        @Exported
        @SerializedKey("msg")
        public String msg;


    }
}
