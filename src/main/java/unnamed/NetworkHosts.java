/*
 * Holds the program's network endpoints as static constants: host aliases, URLs, a config file
 * name, DNS address groups and proxy addresses. The alias fields build HostAlias objects, and some
 * of these objects also go by the names PRIMARY and MIRROR_*. One config name is derived from an
 * alias's host. Several DNS groups share an array with another group rather than holding their
 * own.
 */
package unnamed;

public abstract class NetworkHosts {

    /**
     * Every alias is built with the flag false; what the flag means lies in HostAlias.
     */
    public static final HostAlias driveHost = new HostAlias("drive.wps", false);
    public static final HostAlias accountHost = new HostAlias("account.wps", false);
    public static final HostAlias roamingHost = new HostAlias("roaming.wps", false);
    public static final HostAlias qrHost = new HostAlias("qr.wps", false);
    public static final HostAlias zwRoamingHost = new HostAlias("zw-roaming.wps", false);
    public static final HostAlias zjRoamingHost = new HostAlias("zj-roaming.wps", false);
    public static final HostAlias zsRoamingHost = new HostAlias("zs-roaming.wps", false);
    public static final HostAlias httpProxyHost = new HostAlias("http-proxy.wps", false);
    /**
     * Same label as accountHost but a separate HostAlias instance, so a reference comparison
     * between the two is false.
     */
    public static final HostAlias accountSecondaryHost = new HostAlias("account.wps", false);
    public static final HostAlias qingHost = new HostAlias("qing.wps", false);
    public static final HostAlias openApiHost = new HostAlias("openapi.wps", false);
    public static final HostAlias plusSvrHost = new HostAlias("plussvr.wps", false);
    public static final HostAlias plusHost = new HostAlias("plus.wps", false);
    public static final HostAlias cloudHost = new HostAlias("cloud.wps", false);
    public static final HostAlias docsHost = new HostAlias("docs.wps", false);
    public static final HostAlias yunApiHost = new HostAlias("yun-api.wps", false);
    public static final HostAlias vas2tApiHost = new HostAlias("vas2t-api.wps", false);
    /**
     * Hosts that name the scopes of ScopeHistory.
     */
    public static final HostAlias PRIMARY = driveHost;
    /**
     * These constants reuse the instances above, so each is identical to the alias it names.
     */
    public static final HostAlias MIRROR_ONE = accountHost;
    public static final HostAlias MIRROR_TWO = roamingHost;
    public static final HostAlias MIRROR_THREE = qingHost;
    public static final HostAlias MIRROR_FOUR = plusHost;
    public static final HostAlias MIRROR_FIVE = cloudHost;
    public static final HostAlias MIRROR_SIX = docsHost;
    public static final String securityDocUrl = "https://securitydoc.example";
    public static final String partnerInvokeUrl = "https://vipapi.example".concat("/partner/invoke/usable");
    /**
     * Static fields initialize in textual order, so this line relies on qingHost already being
     * set; moved above it, class loading would fail with a NullPointerException.
     */
    public static final String kpblockConfigName = qingHost.getHost().concat(".kpblock.config");
    public static final String dnsConfigUrl = "https://cdn-cache.example".concat("/sre/dns/lvs.json");
    public static final String proxyDnsHost = "proxydns.example";
    public static final String httpDnsUrl = "http://203.0.113.1/httpdns/v2";
    public static final String[] dnsIpsGroupA = new String[]{"203.0.113.2", "203.0.113.3", "203.0.113.4", "203.0.113.5", "203.0.113.6"};
    public static final String[] dnsIpsGroupB = new String[]{"203.0.113.7", "203.0.113.8", "203.0.113.9", "203.0.113.10"};
    public static final String[] dnsIpsGroupC = new String[]{"203.0.113.11", "203.0.113.12", "203.0.113.13", "203.0.113.14", "203.0.113.15", "203.0.113.16", "203.0.113.17", "203.0.113.18", "203.0.113.19", "203.0.113.20", "203.0.113.21"};
    /**
     * D and E point at the same arrays as C and B, so writing an element through one name changes
     * what the other sees.
     */
    public static final String[] dnsIpsGroupD = dnsIpsGroupC;
    public static final String[] dnsIpsGroupE = dnsIpsGroupB;
    public static final String[] dnsIpsGroupF = new String[]{"203.0.113.22", "203.0.113.23", "203.0.113.15"};
    public static final String[] dnsIpsGroupG = new String[]{"203.0.113.24", "203.0.113.25", "203.0.113.26", "203.0.113.27", "203.0.113.28", "203.0.113.29", "203.0.113.30"};
    /**
     * Same entries as F but a separate array, so changing one leaves the other as it is.
     */
    public static final String[] dnsIpsGroupH = new String[]{"203.0.113.22", "203.0.113.23", "203.0.113.15"};
    /**
     * Each entry joins an address and port 37070 in one host:port string.
     */
    public static final String[] proxyAddresses = new String[]{"203.0.113.31:37070", "203.0.113.32:37070", "203.0.113.33:37070", "203.0.113.34:37070"};
}
