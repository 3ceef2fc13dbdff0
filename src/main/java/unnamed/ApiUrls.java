package unnamed;

/**
 * URLs of the remote config ("comb") server. The hosts come from the comb settings
 * (SettingsManager.INSTANCE.baseSetting, set through BaseSetting.Builder.setHostUrl and
 * setHostCDNUrl).
 */
public final class ApiUrls {
    /**
     * "<CDN host>/api/v3/project", built by the first version request.
     */
    public static String cdnProjectUrl;

    private ApiUrls() {
    }

    /**
     * "<config host>/api/v3/project".
     */
    public static String baseUrl() {
        return SettingsManager.INSTANCE.baseSetting.getHostUrl() + "/api/v3/project";
    }
}
