package unnamed;

import android.content.pm.PackageManager;

/**
 * Stand-in for appcompat's AppLocalesMetadataHolderService flags: its service info is read even
 * while the service is disabled.
 */
public final class ServiceFlags {
    public static int disabledComponentFlag() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
