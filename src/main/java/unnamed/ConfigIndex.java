/*
 * Gson-parsed service configuration. parse builds the index from JSON, rejects it unless isValid
 * passes, and copies the applications' default domain into each service as its fallback host.
 * findService looks services up by name and memoises hits in a concurrent map, and each Service
 * builds an Endpoint from its host, path, scheme and port on first use and keeps it. getVersion
 * reports the applications' cacheControl value, or 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigIndex implements ConfigSource {

    @Expose
    @SerializedName("metaVersion")
    private int metaVersion;
    @Expose
    @SerializedName("dataVersion")
    private long dataVersion;
    @Expose
    @SerializedName("applications")
    private Applications applications;
    @Expose
    @SerializedName("services")
    private List<Service> services;
    /**
     * Maps a requested service name to the Service found for it. Only findService fills it, on a
     * successful search, and nothing here clears it.
     */
    public final ConcurrentHashMap serviceCache = new ConcurrentHashMap();

    /**
     * Holds the default domain that parse copies into services, and the cacheControl value that
     * getVersion returns.
     */
    public static class Applications {

        @Expose
        @SerializedName("defaultDomain")
        private String defaultDomain;

        @Expose
        @SerializedName("cacheControl")
        private Integer cacheControl;

        public static String getDefaultDomain(Applications applications) {
            return applications.defaultDomain;
        }

        public static Integer getCacheControl(Applications applications) {
            return applications.cacheControl;
        }
    }

    public static class Service implements ServerEndpoint {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("host")
        private String host;

        @Expose
        @SerializedName("pathPrefix")
        private String pathPrefix;

        @Expose
        @SerializedName("path")
        private String path;

        @Expose
        @SerializedName("scheme")
        private String scheme;

        @Expose
        @SerializedName("port")
        private int port;

        /**
         * Built on the first address() call and returned on every later call, so changes to the
         * host fields after that have no effect.
         */
        public Endpoint resolvedAddress;
        /**
         * Fallback host for an empty JSON host; parse sets it from the applications' default
         * domain, and otherwise it stays null.
         */
        public String defaultHost;

        public static String nameOf(Service service) {
            return service.name;
        }

        @Override
        public final String name() {
            return name;
        }

        @Override
        public final Endpoint address() {
            if (resolvedAddress == null) {
                String realHost = host;
                // An empty host falls back to defaultHost, which is null unless parse assigned it.
                if (StringChecks.isEmpty(realHost)) {
                    realHost = defaultHost;
                }
                String prefix = pathPrefix;
                // pathPrefix wins over path, and path is used only when pathPrefix is empty. For
                // example, pathPrefix "" with path "/api" gives "/api".
                if (StringChecks.isEmpty(prefix)) {
                    prefix = path;
                }
                resolvedAddress = new Endpoint(prefix, realHost, scheme, false, port, false);
            }
            return resolvedAddress;
        }
    }

    /**
     * Returns null for JSON that yields no object, for an index failing isValid, or when any
     * Throwable is raised. Before a valid index is returned, the default domain is pushed into its
     * services.
     */
    public static ConfigIndex parse(String jsonStr) {
        try {
            ConfigIndex index = JsonContext.parser.fromJson(jsonStr, ConfigIndex.class);
            if (index != null && index.isValid()) {
                Applications app = index.applications;
                List<Service> services = index.services;
                // The fallback host is assigned only when the default domain is non-empty, and
                // null service entries are skipped.
                if (services != null && app != null && !StringChecks.isEmpty(Applications.getDefaultDomain(app))) {
                    String defaultDomain = Applications.getDefaultDomain(app);
                    for (int i = 0; i < services.size(); i++) {
                        Service service = services.get(i);
                        if (service != null) {
                            service.defaultHost = defaultDomain;
                        }
                    }
                }
                return index;
            }
            return null;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Valid means the applications block is present, the services list is non-empty, and the first
     * service has a non-empty name. Later entries are not checked, and any exception counts as
     * invalid.
     */
    public final boolean isValid() {
        try {
            if (applications == null) {
                return false;
            }
            if (services == null || services.isEmpty()) {
                return false;
            }
            if (services.get(0) == null) {
                return false;
            }
            return !StringChecks.isEmpty(Service.nameOf(services.get(0)));
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Checks the cache first. On a miss it scans services in list order and caches the first one
     * whose name equals the key. No match returns null and caches nothing. ConcurrentHashMap
     * rejects null keys, so a null name throws NullPointerException at the cache check.
     */
    @Override
    public final ServerEndpoint findService(String service) {
        Service cachedService;
        ConcurrentHashMap concurrentHashMap = this.serviceCache;
        if (concurrentHashMap.containsKey(service) && (cachedService = (Service) concurrentHashMap.get(service)) != null) {
            return cachedService;
        }
        List<Service> list = this.services;
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            Service serviceInfo = list.get(i);
            if (serviceInfo != null && service != null && service.equals(Service.nameOf(serviceInfo))) {
                // With duplicate names, the earliest entry in the list is the one cached and
                // returned from then on.
                concurrentHashMap.put(service, serviceInfo);
                return serviceInfo;
            }
        }
        return null;
    }

    @Override
    public final void onUpdate(String str) {
    }

    /**
     * The version comes from cacheControl, not from metaVersion or dataVersion. A missing
     * applications block or a missing cacheControl yields 0.
     */
    @Override
    public final long getVersion() {
        if (applications != null) {
            Integer cacheControl = Applications.getCacheControl(applications);
            return cacheControl != null ? cacheControl.intValue() : 0;
        }
        return 0;
    }
}
