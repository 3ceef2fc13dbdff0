/*
 * Prepares the server configuration from an application and reads back the account service URL to
 * log it. init creates the shared ServerConfigManager on first use, initializes and auto-updates
 * it, then looks up the "account" entry. Every failure is logged rather than thrown.
 */
package unnamed;

import android.app.Application;

/** Sets up the login SDK's server config (DymicServer) before LoginSdkInitializer starts the SDK. */
public final class LoginSdkEnvironment {
    public final SdkConfig config;

    public LoginSdkEnvironment(SdkConfig config) {
        // Fails fast with NullPointerException when config is null.
        config.getClass();
        this.config = config;
    }

    public void init(Application application) {
        ServerConfigManager manager;
        String accountUrl;
        try {
            // Double-checked locking, so concurrent first calls create only one manager.
            if (ServerConfigManager.instance == null) {
                synchronized (ServerConfigManager.class) {
                    if (ServerConfigManager.instance == null) {
                        ServerConfigManager.instance = new ServerConfigManager();
                    }
                }
            }
            manager = ServerConfigManager.instance;
            manager.getClass();
            manager.init(new StartupLogger(28), application);
            manager.updateServerConfigAuto();
            accountUrl = "";
            // With no facade or a failing lookup, accountUrl stays empty and the warning below is
            // logged.
            DymicDataUpdater facade = manager.facade;
            if (facade != null) {
                try {
                    String url = ((DataConfigManager) facade.hudHolder).findConfig("account").url();
                    if (url != null) {
                        accountUrl = url;
                    }
                } catch (Exception unused) {
                }
            }
            Logger3.logInfo("LoginSdkEnvironment", "DymicServer 初始化完成, accountUrl=" + accountUrl);
            if (accountUrl.length() == 0) {
                Logger3.logWarn("LoginSdkEnvironment", "DymicServer accountUrl 为空，yunkit Account API 可能 NPE");
            }
        } catch (Exception e) {
            Logger3.logError("LoginSdkEnvironment", "DymicServer 初始化失败", e);
        }
    }
}
