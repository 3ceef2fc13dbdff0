package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Parsed service configuration. Services are looked up by name and cached after the first match.
 */
public class ConfigIndex implements ConfigSource {

    @Exported
    @JsonKey("metaVersion")
    private int metaVersion;
    @Exported
    @JsonKey("dataVersion")
    private long dataVersion;
    @Exported
    @JsonKey("applications")
    private Applications applications;
    @Exported
    @JsonKey("services")
    private List<Service2> services;
    public final ConcurrentHashMap serviceCache = new ConcurrentHashMap();

    public static class Applications {

        @Exported
        @JsonKey("defaultDomain")
        private String defaultDomain;

        @Exported
        @JsonKey("cacheControl")
        private Integer cacheControl;

        public static String getDefaultDomain(Applications applications) {
            return applications.defaultDomain;
        }

        public static Integer getCacheControl(Applications applications) {
            return applications.cacheControl;
        }
    }

    public static class Service2 implements ServerEndpoint {

        @Exported
        @JsonKey("name")
        private String name;

        @Exported
        @JsonKey("host")
        private String host;

        @Exported
        @JsonKey("pathPrefix")
        private String pathPrefix;

        @Exported
        @JsonKey("path")
        private String path;

        @Exported
        @JsonKey("scheme")
        private String scheme;

        @Exported
        @JsonKey("port")
        private int port;

        public Endpoint resolvedAddress;
        public String defaultHost;

        public static String nameOf(Service2 service) {
            return service.name;
        }

        @Override
        public final String name() {
            return name;
        }

        @Override
        public final Endpoint address() {
            // The address is built once and cached, so later changes to the host or path fields
            // are not reflected.
            if (resolvedAddress == null) {
                String realHost = host;
                // An empty host falls back to the default domain copied in by parse, and an empty
                // pathPrefix falls back to path.
                if (TextHelper.isEmpty(realHost)) {
                    realHost = defaultHost;
                }
                String prefix = pathPrefix;
                if (TextHelper.isEmpty(prefix)) {
                    prefix = path;
                }
                resolvedAddress = new Endpoint(prefix, realHost, scheme, false, port, false);
            }
            return resolvedAddress;
        }
    }

    /**
     * Returns null when the JSON cannot be parsed or is invalid; any throwable is swallowed.
     */
    public static ConfigIndex parse(String jsonStr) {
        try {
            ConfigIndex index = (ConfigIndex) JsonUtils.PARSER.fromJson(jsonStr, ConfigIndex.class);
            if (index != null && index.isValid()) {
                Applications app = index.applications;
                List<Service2> services = index.services;
                // Every non-null service gets the default domain, but address uses it only when
                // the service's own host is empty.
                if (services != null && app != null && !TextHelper.isEmpty(Applications.getDefaultDomain(app))) {
                    String defaultDomain = Applications.getDefaultDomain(app);
                    for (int i = 0; i < services.size(); i++) {
                        Service2 service = services.get(i);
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

    public final boolean isValid() {
        try {
            if (applications == null) {
                return false;
            }
            // Only the first service is checked for a non-empty name; later entries may be null or
            // unnamed.
            if (services == null || services.isEmpty()) {
                return false;
            }
            if (services.get(0) == null) {
                return false;
            }
            return !TextHelper.isEmpty(Service2.nameOf(services.get(0)));
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final ServerEndpoint findService(String service) {
        Service2 cachedService;
        ConcurrentHashMap concurrentHashMap = this.serviceCache;
        // Cache entries are added only by the loop below, keyed by the requested name.
        if (concurrentHashMap.containsKey(service) && (cachedService = (Service2) concurrentHashMap.get(service)) != null) {
            return cachedService;
        }
        List<Service2> list = this.services;
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            Service2 serviceInfo = list.get(i);
            if (serviceInfo != null && service != null && service.equals(Service2.nameOf(serviceInfo))) {
                concurrentHashMap.put(service, serviceInfo);
                return serviceInfo;
            }
        }
        return null;
    }

    @Override
    public final void onUpdate(String str) {
    }

    @Override
    public final long getVersion() {
        // The cache-control value serves as the version, and 0 is returned when applications is
        // absent.
        if (applications != null) {
            return Applications.getCacheControl(applications).intValue();
        }
        return 0;
    }
}
