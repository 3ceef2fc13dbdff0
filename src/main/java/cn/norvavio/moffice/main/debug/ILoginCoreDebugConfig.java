package cn.norvavio.moffice.main.debug;

/**
 * Debug switches read through LoginCoreConfig.Companion.isForbidKsosid/isForbidWpssid.
 */
public interface ILoginCoreDebugConfig {
    boolean isForbidKsosid();

    boolean isForbidWpssid();
}
