/*
 * Holds the host and CDN URLs plus two request hooks, a filter-map manager and a request config,
 * assembled only through the nested Builder because the constructor is private. The Builder
 * creates one BaseSetting up front and each setter writes straight into it. Both hooks start as
 * built-in defaults that return null maps, a null client version and a zero delay, and the Builder
 * replaces them only with non-null values.
 */
package cn.norvavio.comb.setting;

import android.text.TextUtils;

import java.util.Map;

import unnamed.FilterMapManager;
import unnamed.CombRequestConfig;

public final class BaseSetting {
    private String hostCDNUrl;
    private String hostUrl;

    /**
     * Default manager: both filter maps are null and the delay is 0 until a non-null replacement
     * is set through the Builder.
     */
    private FilterMapManager filterMapManager = new FilterMapManager() {
        @Override
        public Map<String, String> getCoreFilterMap() {
            return null;
        }

        @Override
        public Map<String, String> getFilterMap() {
            return null;
        }

        public long getCoreChangeRequestDelayMills() {
            return 0;
        }
    };
    /**
     * Default config: null client version, and null extra headers for any method, endpoint or
     * feature key.
     */
    private CombRequestConfig combRequestConfig = new CombRequestConfig() {
        @Override
        public String getClientVer() {
            return null;
        }

        @Override
        public Map<String, String> getRequestHeadExt(String httpMethod, int endpoint, int featureKey) {
            return null;
        }
    };

    public String getHostCDNUrl() {
        return hostCDNUrl;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public FilterMapManager getFilterMapManager() {
        return filterMapManager;
    }

    public CombRequestConfig getCombRequestConfig() {
        return combRequestConfig;
    }

    private BaseSetting() {
        super();
    }

    public static class Builder {
        /**
         * One instance per Builder, so setters called after build() still change the object
         * already returned.
         */
        BaseSetting baseSetting = new BaseSetting();

        public Builder setHostUrl(String hostUrl) {
            TextUtils.isEmpty(hostUrl);
            // Stored as given; null or empty values are not rejected.
            baseSetting.hostUrl = hostUrl;
            return this;
        }

        public Builder setHostCDNUrl(String hostCDNUrl) {
            TextUtils.isEmpty(hostCDNUrl);
            baseSetting.hostCDNUrl = hostCDNUrl;
            return this;
        }

        public Builder setFilterMapManager(FilterMapManager filterMapManager) {
            // A null argument keeps the current manager, so getFilterMapManager never returns
            // null.
            if (filterMapManager != null) {
                baseSetting.filterMapManager = filterMapManager;
            }
            return this;
        }

        public Builder setCombRequestConfig(CombRequestConfig combRequestConfig) {
            if (combRequestConfig != null) {
                baseSetting.combRequestConfig = combRequestConfig;
            }
            return this;
        }

        /**
         * Returns the Builder's own instance rather than a copy, so repeated calls yield the same
         * object.
         */
        public BaseSetting build() {
            return baseSetting;
        }
    }
}
