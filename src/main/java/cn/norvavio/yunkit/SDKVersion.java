package cn.norvavio.yunkit;

public class SDKVersion {
    /**
     * Changed by setVersion; get returns the latest value set.
     */
    private static String VERSION = "3.0.0";
    private static String DEPLOY_VERSION = "3.0.0";

    /**
     * 获取当前 SDK 版本
     *
     * @return 版本号
     */
    public static String get() {
        return SDKVersion.VERSION;
    }

    /**
     * 设置当前 SDK 版本
     *
     * @param version 版本号
     */
    public static void setVersion(String version) {
        VERSION = version;
    }

}
