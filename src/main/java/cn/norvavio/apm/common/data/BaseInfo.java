/*
 * Gson model of the common device, app and process fields sent with APM data, each serialized
 * under a short underscore key. create fills it from a config lookup, Build, the display, network
 * state, the default locale and the foreground flag. Fields that create does not set stay null or
 * false unless a caller assigns them.
 */
package cn.norvavio.apm.common.data;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import cn.syvofen.support.base.utils.KDisplayUtil;
import cn.syvofen.support.base.utils.KNetwork;

import java.util.Locale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.AppActiveDelegate;
import unnamed.StartupLogger;
import unnamed.ConfigProvider;

public class BaseInfo {
    //账户ID
    @Expose
    @SerializedName("_aid")
    public String accountId;

    @Expose
    @SerializedName("_did")
    public String deviceId;

    @Expose
    @SerializedName("_av")
    public String appVersion;

    @Expose
    @SerializedName("_ch")
    public String channel;

    @Expose
    @SerializedName("_at")
    public String appType;

    //通用API的版本
    @Expose
    @SerializedName("_sv")
    public String sdkVer;

    //应用编号
    @Expose
    @SerializedName("_appid")
    public String appId;

    @Expose
    @SerializedName("_brand")
    public String brand;

    @Expose
    @SerializedName("_os")
    public String os;

    @Expose
    @SerializedName("_ov")
    public String osVer;

    @Expose
    @SerializedName("_pid")
    public String processId;

    @Expose
    @SerializedName("_tid")
    public String threadId;

    @Expose
    @SerializedName("_duration")
    public long duration;

    @Expose
    @SerializedName("_screen")
    public String screen;

    @Expose
    @SerializedName("_network")
    public String network;

    @Expose
    @SerializedName("_lang")
    public String lang;

    @Expose
    @SerializedName("_carrier")
    public String carrier;

    /**
     * traceId, userAgent, versionGrayMark and the other fields not assigned in create stay null
     * unless a caller sets them.
     */
    @Expose
    @SerializedName("_traceid")
    public String traceId;

    @Expose
    @SerializedName("_ua")
    public String userAgent;

    @Expose
    @SerializedName("_bg")
    public boolean background;

    @Expose
    @SerializedName("_reg")
    public String region;

    @Expose
    @SerializedName("_biz")
    public String business;

    @Expose
    @SerializedName("_gid")
    public String globalID;

    @Expose
    @SerializedName("_iir")
    public boolean isInnerRelease;

    @Expose
    @SerializedName("_uuid")
    public String buildUUID;

    @Expose
    @SerializedName("_vgm")
    public String versionGrayMark;

    @Expose
    @SerializedName("_d_type")
    public String deviceType;

    /**
     * Each config value is fetched through a cast to StartupLogger, so a non-null config of
     * another type throws ClassCastException. A null config leaves every config-derived field
     * null. Process and thread ids belong to the thread calling create.
     */
    public static BaseInfo create(Context context, ConfigProvider config, long duration, boolean isInnerRelease) {
        DisplayMetrics metrics = KDisplayUtil.getRealMetrics(context);
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.accountId = config != null ? ((StartupLogger) config).getConfigValue("config_account_id") : null;
        baseInfo.deviceId = config != null ? ((StartupLogger) config).getConfigValue("config_device_id") : null;
        baseInfo.appVersion = config != null ? ((StartupLogger) config).getConfigValue("config_app_version") : null;
        baseInfo.appType = config != null ? ((StartupLogger) config).getConfigValue("config_client_type") : null;
        baseInfo.channel = config != null ? ((StartupLogger) config).getConfigValue("config_channel") : null;
        // Fixed value, not read from config.
        baseInfo.sdkVer = "1.0.0";
        baseInfo.appId = config != null ? ((StartupLogger) config).getConfigValue("config_app_id") : null;
        baseInfo.buildUUID = config != null ? ((StartupLogger) config).getConfigValue("config_build_uuid") : null;
        baseInfo.business = config != null ? ((StartupLogger) config).getConfigValue("config_business") : null;
        baseInfo.globalID = config != null ? ((StartupLogger) config).getConfigValue("config_global_id") : null;
        baseInfo.deviceType = config != null ? ((StartupLogger) config).getConfigValue("config_device_type") : null;
        baseInfo.brand = Build.BRAND;
        baseInfo.os = "android";
        baseInfo.osVer = Build.VERSION.RELEASE;
        baseInfo.processId = String.valueOf(android.os.Process.myPid());
        baseInfo.threadId = String.valueOf(android.os.Process.myTid());
        baseInfo.duration = duration;
        // Uses the real display metrics, giving for example "1080*2400" as width*height in pixels.
        baseInfo.screen = metrics.widthPixels + "*" + metrics.heightPixels;
        // Stores the enum constant's name returned by KNetwork.
        baseInfo.network = KNetwork.getNetworkType(context).name();
        baseInfo.lang = Locale.getDefault().getLanguage();
        baseInfo.carrier = "";
        // Snapshot of the foreground flag at creation time, inverted, so true means the app was in
        // the background.
        baseInfo.background = !AppActiveDelegate.INSTANCE.isForeground;
        // lang and region both come from the default locale, for example "zh" and "CN".
        baseInfo.region = Locale.getDefault().getCountry();
        baseInfo.isInnerRelease = isInnerRelease;
        return baseInfo;
    }

    @Override
    public String toString() {
        // Lists only a subset of the fields, under longer key names than the serialized ones.
        return "{" +
                "_account_id='" + accountId + '\'' +
                ", _device_id='" + deviceId + '\'' +
                ", _app_version='" + appVersion + '\'' +
                ", _channel='" + channel + '\'' +
                ", _app_type='" + appType + '\'' +
                ", _sdk_ver='" + sdkVer + '\'' +
                ", _app_id='" + appId + '\'' +
                ", _brand='" + brand + '\'' +
                ", _os='" + os + '\'' +
                ", _os_ver='" + osVer + '\'' +
                ", _process_id='" + processId + '\'' +
                ", _thread_id='" + threadId + '\'' +
                ", _duration=" + duration +
                ", _screen='" + screen + '\'' +
                ", _network='" + network + '\'' +
                ", _lang='" + lang + '\'' +
                ", _carrier='" + carrier + '\'' +
                ", _background=" + background +
                ", isInnerRelease=" + isInnerRelease +
                ", buildUUID=" + buildUUID +
                ", _region='" + region;
    }
}
