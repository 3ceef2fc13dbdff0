package unnamed;

/** Where the klog writer keeps its log files: the directory the log setup chose, or null. */
public final class KLogPaths {
    private KLogPaths() {
    }

    public static String getDirectory() {
        return LogConfig.logDir;
    }
}
