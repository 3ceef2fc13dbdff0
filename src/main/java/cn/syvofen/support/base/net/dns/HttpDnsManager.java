/*
 * Lazily wires the single shared HttpDNSService to the proxies from the configured DNS provider on
 * the first getService call.
 */
package cn.syvofen.support.base.net.dns;

import cn.syvofen.support.base.net.InternalGlobal;

public final class HttpDnsManager {
    private static HttpDNSService sHttpDNSService = new HttpDNSService();
    private volatile static boolean sInitService = false;

    /**
     * Throws so the holder is never instantiated, even by reflection.
     */
    private HttpDnsManager() {
        throw new RuntimeException("cannot invoke");
    }

    /**
     * Double-checked locking on the volatile flag runs the wiring at most once. With no provider
     * the flag is still set, so the service keeps no proxies and every lookup yields no record.
     */
    public static IHttpDnsService getService() {
        if (sInitService) {
            return sHttpDNSService;
        }
        synchronized (HttpDnsManager.class) {
            if (sInitService) {
                return sHttpDNSService;
            }
            IDnsConfigProvider dnsConfigProvider = InternalGlobal.getFuncConfig().getDnsConfigProvider();
            if (dnsConfigProvider == null) {
                sInitService = true;
                return sHttpDNSService;
            }
            HttpDNSService.IRemoteConfigProxy remoteConfigProxy = dnsConfigProvider.getRemoteConfig();
            sHttpDNSService.setRemoteConfigProxy(remoteConfigProxy);
            HttpDNSService.ILocalConfigProxy localConfigProxy = dnsConfigProvider.getLocalConfig();
            sHttpDNSService.setLocalConfigProxy(localConfigProxy);
            sInitService = true;
        }
        return sHttpDNSService;
    }
}
