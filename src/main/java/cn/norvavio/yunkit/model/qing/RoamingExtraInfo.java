/*
 * Describes the outcome of a roaming operation: an overall result, a list of per-file failures and
 * a list of extra entries, all filled reflectively through the annotated fields.
 */
package cn.norvavio.yunkit.model.qing;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class RoamingExtraInfo {

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("faillist")
    public List<Faillist> faillist;

    @Expose
    @SerializedName("info")
    public List<ExtraInfo> info;


    /**
     * Turns the org.json object back into text for the converter built by JsonConverterBuilder;
     * any exception while configuring or parsing yields null, so a null return covers every
     * failure.
     */
    public static RoamingExtraInfo fromJsonObject(JSONObject jsonObject) {
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.configure();
            return builder.build().fromJson(jsonObject.toString(), RoamingExtraInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static class Faillist {

        @Expose
        @SerializedName("fileid")
        public String fileid;

        @Expose
        @SerializedName("result")
        public String result;

        @Expose
        @SerializedName("msg")
        public String msg;


    }
}
