/*
 * Holds a device trace reply mapped by Gson annotations: result, msg, a total count and a list of
 * RecordsInfo, each a flat record of time, app, location, device type, address, platform and app
 * version. Nothing here parses JSON itself, so the fields are filled only by reflection-based
 * decoding.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    @SerializedName("result")
    @Expose
    public String result;
    /**
     * msg.
     */
    @SerializedName("msg")
    @Expose
    public String msg;
    /**
     * total.
     */
    @SerializedName("total")
    @Expose
    public int total;
    /**
     * records.
     */
    @SerializedName("records")
    @Expose
    public List<RecordsInfo> records;


    /**
     * A plain class that, unlike the outer type, does not extend YunData. ctime is an int, so a
     * value above 2147483647 cannot be decoded into it.
     */
    public static class RecordsInfo {
        /**
         * 创建时间
         */
        @SerializedName("ctime")
        @Expose
        public int ctime;
        /**
         * 应用名称
         */
        @SerializedName("app_name")
        @Expose
        public String appName;
        /**
         * 国家
         */
        @SerializedName("country")
        @Expose
        public String country;
        @SerializedName("province")
        @Expose
        public String province;
        @SerializedName("city")
        @Expose
        public String city;

        /**
         * 标记设备类型
         */
        @SerializedName("dev_type")
        @Expose
        public String devType;
        /**
         * 标记设备ip
         */
        @SerializedName("ip")
        @Expose
        public String ip;

        /**
         * platform 表示设备平台
         */
        @SerializedName("platform")
        @Expose
        public String platform;

        /**
         * app_version客户端版本号
         */
        @SerializedName("app_version")
        @Expose
        public String appVersion;
    }
}
