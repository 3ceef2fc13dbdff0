package unnamed;

/** The offline engine's SDK build version and its offline package version (VersionInfoCollector reads them); null when unreadable. */
public final class VersionInfo {
    public final String sdkVersion;
    public final String offlinePackageVersion;

    public VersionInfo(String sdkVersion, String offlinePackageVersion) {
        this.sdkVersion = sdkVersion;
        this.offlinePackageVersion = offlinePackageVersion;
    }
}
