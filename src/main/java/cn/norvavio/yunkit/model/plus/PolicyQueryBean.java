/*
 * Gson-mapped shape whose EntityParam entries each pair a window_key with a set of utm_* strings;
 * window_key shares its JSON name with the field in OpsPolicies.WindowsDTO, and none of these
 * fields carries @Expose.
 */
package cn.norvavio.yunkit.model.plus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PolicyQueryBean {

    @SerializedName("channel_version")
    public String channelVersion;

    @SerializedName("entity_param")
    public List<EntityParam> entityParam;

    @SerializedName("ssid")
    public String ssid;

    public static class EntityParam {
        @SerializedName("utm_activity")
        public String utmActivity;
        @SerializedName("utm_buysource")
        public String utmBuysource;
        @SerializedName("utm_content")
        public String utmContent;
        @SerializedName("utm_keyword")
        public String utmKeyword;
        @SerializedName("utm_medium")
        public String utmMedium;
        @SerializedName("utm_source")
        public String utmSource;
        @SerializedName("window_key")
        public String windowKey;
    }
}
