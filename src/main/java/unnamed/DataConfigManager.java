/*
 * Keeps parsed entry configurations in a concurrent map and resolves a service endpoint for an
 * account from them, shared through INSTANCE. setEntry tries ConfigIndex first and falls back to
 * EntryConfigParser with the current uzone, storing whichever succeeds under one fixed tag;
 * findConfig sorts the stored entries with comparator and returns the first endpoint any of them
 * resolves, unless flags holds a non-null value for that tag. Diagnostic lines are written only
 * while logger is non-null.
 */
package unnamed;

import cn.norvavio.yunkit.model.entry.HostEntryConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class DataConfigManager {

    /**
     * Tag to ConfigEntry; setEntry always uses the same tag, so each successful call replaces the
     * previous entry.
     */
    public final ConcurrentHashMap configs;
    public String uzone;

    /**
     * A non-null value under the fixed tag makes findConfig return null.
     */
    public final ConcurrentHashMap flags;
    /**
     * Only tested for null; the log calls go to the static Logger.
     */
    public Object logger;
    public final SortingComparator comparator;

    public static final DataConfigManager INSTANCE = new DataConfigManager();

    public DataConfigManager() {
        uzone = null;
        comparator = new SortingComparator(10);
        configs = new ConcurrentHashMap();
        flags = new ConcurrentHashMap();
    }

    /**
     * Codes from setEntry: 3 for ConfigIndex, 2 for EntryConfigParser, 0 when neither parses; any
     * Throwable while logging is swallowed.
     */
    public final void logParseType(int i) {
        try {
            if (this.logger != null) {
                Logger.info("EntryConfig",
                        "onPaseData tag = AiNoteChinaDataConfig parseType = " + i);
            }
        } catch (Throwable unused) {
        }
    }

    public final void setEntry(int index, String str) {
        ConfigSource source = null;
        ConfigSource candidate;
        try {
            ConfigIndex parsed = ConfigIndex.parse(str);
            candidate = parsed;
            // A null result or one failing isValid counts the same as a parse exception.
            if (candidate == null || !parsed.isValid()) {
                candidate = null;
            }
        } catch (Exception unused) {
            candidate = null;
        }
        if (candidate != null) {
            logParseType(3);
            source = candidate;
        } else {
            try {
                EntryConfigParser lifecycle = new EntryConfigParser();
                candidate = lifecycle;
                lifecycle.parse(str);
                lifecycle.onUpdate(uzone);
                HostEntryConfig configData = lifecycle.data;
                // Null data or an empty service list is treated as a failed parse.
                if (configData == null || configData.getServices().isEmpty()) {
                    candidate = null;
                }
            } catch (Exception unused2) {
                candidate = null;
            }
            if (candidate == null) {
                logParseType(0);
            } else {
                logParseType(2);
                source = candidate;
            }
        }
        // When both parsers fail, the previously stored entry stays in place.
        if (source != null) {
            ConfigEntry configEntry = new ConfigEntry();
            configEntry.config = source;
            configEntry.index = index;
            configs.put("AiNoteChinaDataConfig", configEntry);
            if (this.logger != null) {
                String str2 = "onEntrySet tag = AiNoteChinaDataConfig index = " + index + " isSuccess = " + !StringChecks.isEmpty(str);
                Logger.info(
                    "EntryConfig", str2);
            }
        }
    }

    public final ServerEndpoint findConfig(String account) {
        "account".equalsIgnoreCase(account);
        // Copies the current values into a list so they can be sorted.
        ArrayList configList = new ArrayList(configs.values());
        Collections.sort(configList, comparator);
        int i = 0;
        while (i < configList.size()) {
            ConfigEntry entry = (ConfigEntry) configList.get(i);
            if (entry != null) {
                ConfigSource configSource = entry.config;
                ConcurrentHashMap adIds = flags;
                // Checked once per non-null entry, so with no stored entries the disabled path is
                // never taken.
                if (adIds.containsKey("AiNoteChinaDataConfig") && adIds.get("AiNoteChinaDataConfig") != null) {
                    DataConfigReporter.onDisabled();
                    return null;
                }
                ServerEndpoint dataEndpointProvider = configSource.findService(account);
                if (dataEndpointProvider != null) {
                    if (logger != null) {
                        // Errors while logging are caught so they cannot stop the endpoint from
                        // being returned.
                        try {
                            Endpoint address = dataEndpointProvider.address();
                            logFetchEntry("AiNoteChinaDataConfig", entry.index, true, account, address);
                        } catch (Exception unused) {
                        }
                    }
                    return dataEndpointProvider;
                }
            }
            i++;
        }
        if (logger != null) {
            // No entry resolved the account: logged with an empty tag and index -1.
            logFetchEntry("", -1, false, account, null);
        }
        return null;
    }

    private static void logFetchEntry(String tag, int index, boolean isSuccess, String serverName, Endpoint endpoint) {
        String url = "";
        String host = "";
        if (endpoint != null) {
            // If reading either field throws, the error is logged and whatever was not read stays
            // empty.
            try {
                url = endpoint.getUrl();
                host = endpoint.getHost();
            } catch (Exception e) {
                Logger.error("EntryConfig", "onFetchEntry error " + e);
            }
        }
        Logger.info("EntryConfig", "onFetchEntry tag = " + tag + " index = " + index + " isSuccess = " + isSuccess
                + " serverName = " + serverName + " url = " + url + " host = " + host);
    }
}
