package cn.syvofen.support.base.net.dns;

/**
 * Supplies the remote and local stores that HttpDNSService works with.
 */
public interface IDnsConfigProvider {

    HttpDNSService.IRemoteConfigProxy getRemoteConfig();

    HttpDNSService.ILocalConfigProxy getLocalConfig();
}
