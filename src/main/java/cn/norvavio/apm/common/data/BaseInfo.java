package cn.norvavio.apm.common.data;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import cn.syvofen.support.base.utils.KDisplayUtil;
import cn.syvofen.support.base.utils.KNetwork;

import java.util.Locale;

import unnamed.Exported;
import unnamed.SerializedKey;
import unnamed.ForegroundState;
import unnamed.StartupLogger;
import unnamed.ConfigProvider;

/**
 * Common report header. Each exported field is written under the short key in its SerializedKey.
 */
public class BaseInfo {
    //账户ID
    @Exported
    @SerializedKey("_aid")
    public String accountId;

    @Exported
    @SerializedKey("_did")
    public String deviceId;

    @Exported
    @SerializedKey("_av")
    public String appVersion;

    @Exported
    @SerializedKey("_ch")
    public String channel;

    @Exported
    @SerializedKey("_at")
    public String appType;

    //通用API的版本
    @Exported
    @SerializedKey("_sv")
    public String sdkVer;

    //应用编号
    @Exported
    @SerializedKey("_appid")
    public String appId;

    @Exported
    @SerializedKey("_brand")
    public String brand;

    @Exported
    @SerializedKey("_os")
    public String os;

    @Exported
    @SerializedKey("_ov")
    public String osVer;

    @Exported
    @SerializedKey("_pid")
    public String processId;

    @Exported
    @SerializedKey("_tid")
    public String threadId;

    @Exported
    @SerializedKey("_duration")
    public long duration;

    @Exported
    @SerializedKey("_screen")
    public String screen;

    @Exported
    @SerializedKey("_network")
    public String network;

    @Exported
    @SerializedKey("_lang")
    public String lang;

    @Exported
    @SerializedKey("_carrier")
    public String carrier;

    @Exported
    @SerializedKey("_traceid")
    public String traceId;

    @Exported
    @SerializedKey("_ua")
    public String userAgent;

    @Exported
    @SerializedKey("_bg")
    public boolean background;

    @Exported
    @SerializedKey("_reg")
    public String region;

    @Exported
    @SerializedKey("_biz")
    public String business;

    @Exported
    @SerializedKey("_gid")
    public String globalID;

    @Exported
    @SerializedKey("_iir")
    public boolean isInnerRelease;

    @Exported
    @SerializedKey("_uuid")
    public String buildUUID;

    @Exported
    @SerializedKey("_vgm")
    public String versionGrayMark;

    @Exported
    @SerializedKey("_d_type")
    public String deviceType;

    /**
     * With a null config every config-derived field stays null, while device fields are still
     * filled. duration is stored as given.
     */
    public static BaseInfo create(Context context, ConfigProvider config, long duration, boolean isInnerRelease) {
        DisplayMetrics metrics = KDisplayUtil.getRealMetrics(context);
        BaseInfo baseInfo = new BaseInfo();
        // config is cast to StartupLogger, so any other ConfigProvider type throws
        // ClassCastException.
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
        // Pid and tid belong to the calling process and thread, not necessarily the main thread.
        baseInfo.threadId = String.valueOf(android.os.Process.myTid());
        baseInfo.duration = duration;
        // Width, then height, e.g. "1080*2400".
        baseInfo.screen = metrics.widthPixels + "*" + metrics.heightPixels;
        baseInfo.network = KNetwork.getNetworkType(context).name();
        baseInfo.lang = Locale.getDefault().getLanguage();
        // Always empty here.
        baseInfo.carrier = "";
        // Snapshot of the foreground flag at creation time, inverted.
        baseInfo.background = !ForegroundState.INSTANCE.foreground;
        // Taken from the default Locale country, so it may be empty.
        baseInfo.region = Locale.getDefault().getCountry();
        baseInfo.isInnerRelease = isInnerRelease;
        return baseInfo;
    }

    /**
     * Debug text only: labels differ from the serialized keys and several fields are left out.
     */
    @Override
    public String toString() {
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
