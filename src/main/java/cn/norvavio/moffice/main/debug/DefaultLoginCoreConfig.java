package cn.norvavio.moffice.main.debug;

/**
 * Used until the app installs its own debug config: neither sid is forbidden.
 */
public final class DefaultLoginCoreConfig implements ILoginCoreDebugConfig {
    @Override
    public boolean isForbidKsosid() {
        return false;
    }

    @Override
    public boolean isForbidWpssid() {
        return false;
    }
}
