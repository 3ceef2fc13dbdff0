package cn.norvavio.yunkit.model.plus;

import java.util.List;

import unnamed.SerializedKey;

public class PolicyQueryBean {

    @SerializedKey("channel_version")
    public String channelVersion;

    @SerializedKey("entity_param")
    public List<EntityParam> entityParam;

    @SerializedKey("ssid")
    public String ssid;

    /**
     * One parameter set per entity. It uses the same window_key name as OpsPolicies.WindowsDTO.
     */
    public static class EntityParam {
        @SerializedKey("utm_activity")
        public String utmActivity;
        @SerializedKey("utm_buysource")
        public String utmBuysource;
        @SerializedKey("utm_content")
        public String utmContent;
        @SerializedKey("utm_keyword")
        public String utmKeyword;
        @SerializedKey("utm_medium")
        public String utmMedium;
        @SerializedKey("utm_source")
        public String utmSource;
        @SerializedKey("window_key")
        public String windowKey;
    }
}
