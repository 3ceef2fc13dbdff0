package unnamed;

import cn.norvavio.yunkit.log.YunLog;

/**
 * Reports on the entry config lookup.
 */
public final class DataConfigReporter {
    private DataConfigReporter() {
    }

    /**
     * Lookup is switched off by a flag.
     */
    public static void onDisabled() {
        YunLog.getInstance().d("EntryConfig: entry config lookup is disabled");
    }
}
