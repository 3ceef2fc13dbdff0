/*
 * Carries monitoring data for one request: an API alias, a plugin version, business key-values and
 * an auto-report flag, all set through Builder. Each tag owns a NetStateReporter. onCallEnd stores
 * a processor and a NetState, and the report methods then merge business entries into that state
 * and pass it to the processor. Reporting before onCallEnd does nothing, because report returns
 * while either stored value is null.
 */
package cn.syvofen.support.base.net.request.tag;

import cn.syvofen.support.base.net.bean.NetState;
import cn.syvofen.support.base.net.func.INetStateProcessor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NetMonitorTag {
    private String apiAlias;
    private String pluginVersion;
    private Map<String, String> businessMap;
    /**
     * Defaults to true; only Builder.needAutoReport changes it.
     */
    private boolean needAutoReport = true;

    private NetStateReporter netStateReporter = new NetStateReporter();


    public static final class NetStateReporter {
        private INetStateProcessor reporter;
        private NetState netState;

        public NetState getNetState() {
            return netState;
        }

        public void onCallEnd(INetStateProcessor reporter, NetState netState) {
            this.reporter = reporter;
            this.netState = netState;
        }

        /**
         * Merges the given entries into netState.businessMap, creating that map if absent and
         * overwriting existing keys. A null or empty argument skips the merge but still reports.
         * Example: after onCallEnd(p, s), report({"k":"v"}) puts k=v into s.businessMap and then
         * calls p.netStateReport(s).
         */
        public final void report(Map<String, String> businessMap) {

            if (null == reporter || null == netState) {
                return;
            }

            if (null != businessMap && !businessMap.isEmpty()) {
                if (null == netState.businessMap) {
                    netState.businessMap = new HashMap<>();
                }

                netState.businessMap.putAll(businessMap);
            }

            reporter.netStateReport(netState);
        }

        public final void report(String key, String value) {

            report(Collections.singletonMap(key, value));
        }
    }

    public String getApiAlias() {
        return apiAlias;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public Map<String, String> getBusinessMap() {
        return businessMap;
    }

    public boolean isNeedAutoReport() {
        return needAutoReport;
    }

    public NetStateReporter getReporter() {
        return netStateReporter;
    }

    /**
     * Reports the stored state with no extra entries; the tag's own businessMap is not merged in
     * here.
     */
    public void report() {
        netStateReporter.report(Collections.<String, String>emptyMap());
    }

    public void report(Map<String, String> businessMap) {
        netStateReporter.report(businessMap);
    }

    public void report(String key, String value) {
        netStateReporter.report(key, value);
    }

    public static class Builder {
        protected NetMonitorTag netMonitorTag = new NetMonitorTag();

        public Builder needAutoReport(boolean needAutoReport) {
            netMonitorTag.needAutoReport = needAutoReport;
            return this;
        }

        public Builder setPluginVersion(String pluginVersion) {
            netMonitorTag.pluginVersion = pluginVersion;
            return this;
        }


        public Builder setApiAlias(String apiAlias) {
            netMonitorTag.apiAlias = apiAlias;
            return this;
        }


        public Builder addBusinessKeyValue(String key, String value) {
            if (netMonitorTag.businessMap == null) {
                netMonitorTag.businessMap = new HashMap<>();
            }

            netMonitorTag.businessMap.put(key, value);
            return this;
        }

        /**
         * Replaces the per-tag default, so tags given the same reporter also share its stored
         * processor and state.
         */
        public Builder setNetStateReporter(NetStateReporter netStateReporter) {
            netMonitorTag.netStateReporter = netStateReporter;
            return this;
        }

        public NetMonitorTag build() {
            return netMonitorTag;
        }
    }

}
