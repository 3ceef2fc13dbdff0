package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 设备追踪信息
 */
public class DeviceTraceInfo extends YunData {
    /**
     * The Serial version UID.
     */
    private static final long serialVersionUID = 623678065524954304L;

    /**
     * Result of the invoke.
     */
    @SerializedKey("result")
    @Exported
    public String result;
    /**
     * msg.
     */
    @SerializedKey("msg")
    @Exported
    public String msg;
    /**
     * total.
     */
    @SerializedKey("total")
    @Exported
    public int total;
    /**
     * records.
     */
    @SerializedKey("records")
    @Exported
    public List<RecordsInfo> records;


    /**
     * Unlike the other nested models, this class does not extend YunData. ctime is an int here,
     * while other models hold times as long.
     */
    public static class RecordsInfo {
        /**
         * 创建时间
         */
        @SerializedKey("ctime")
        @Exported
        public int ctime;
        /**
         * 应用名称
         */
        @SerializedKey("app_name")
        @Exported
        public String appName;
        /**
         * 国家
         */
        @SerializedKey("country")
        @Exported
        public String country;
        /**
         * No comment above this field; it has no documented meaning beyond its key.
         */
        @SerializedKey("province")
        @Exported
        public String province;
        @SerializedKey("city")
        @Exported
        public String city;

        /**
         * 标记设备类型
         */
        @SerializedKey("dev_type")
        @Exported
        public String devType;
        /**
         * 标记设备ip
         */
        @SerializedKey("ip")
        @Exported
        public String ip;

        /**
         * platform 表示设备平台
         */
        @SerializedKey("platform")
        @Exported
        public String platform;

        /**
         * app_version客户端版本号
         */
        @SerializedKey("app_version")
        @Exported
        public String appVersion;
    }
}
