/*
 * Immutable holder for application, platform and device values supplied by the caller. They are
 * set once through one of two constructors and read through the public final fields, and the class
 * does nothing else with them.
 */
package cn.norvavio.yunkit.model.session;

public class KsoHeaderInfo {

    public final String appName;
    public final String appVersion;
    public final String appChannel;
    public final String platformType;
    public final String platformVersion;
    public final String deviceId;
    public final String deviceName;
    public final String deviceTrademark;    //设备厂商 如：小米MI5
    public final String deviceVersion;
    public final String deviceCode;

    /**
     * Full form; no argument is checked, so any field may be null.
     */
    public KsoHeaderInfo(String appName, String appVersion, String appChannel,
                         String platformType, String platformVersion,
                         String deviceId, String deviceName, String deviceTrademark,
                         String deviceVersion, String deviceCode) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appChannel = appChannel;
        this.platformType = platformType;
        this.platformVersion = platformVersion;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceTrademark = deviceTrademark;
        this.deviceVersion = deviceVersion;
        this.deviceCode = deviceCode;
    }

    /**
     * Same as the full form but leaves deviceCode null.
     */
    public KsoHeaderInfo(final String appName, final String appVersion, final String appChannel,
                         final String platformType, final String platformVersion,
                         final String deviceId, final String deviceName, final String deviceTrademark,
                         final String deviceVersion) {
        this(appName, appVersion, appChannel, platformType, platformVersion,
                deviceId, deviceName, deviceTrademark, deviceVersion, null);
    }

}
