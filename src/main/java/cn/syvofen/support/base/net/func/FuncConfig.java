/*
 * Declares what an app supplies to the networking layer: feature switches, identity strings, DNS,
 * header and TLS options, and getters for processors and interceptors. Only the last two methods
 * have defaults, so an implementer such as DefaultFuncConfig can leave them out.
 */
package cn.syvofen.support.base.net.func;

import cn.syvofen.support.base.net.dns.DnsInterceptor;
import cn.syvofen.support.base.net.dns.IDnsConfigProvider;
import cn.syvofen.support.base.net.okhttp3.interceptor.ExceptionInterceptor;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;

import java.util.Map;

public interface FuncConfig {
    boolean isNetReuseEnable();

    String getAppVersion();

    String getChannel();

    String getSecretKey();

    int getDnsMode();

    ExceptionInterceptor getExceptionInterceptor();

    boolean isForbiddenRequest(String cmd);

    boolean isNetFlowControlEnable();

    NetFlowControlTag getBaseNetFlowControlTag();

    INetFlowConfigurator getNetFlowConfigurator();

    Map<String, String> getAddHeader(BaseHttpRequest request);

    boolean isAddHeader();

    boolean isTrustAll();

    boolean isIgnoreVerifyIp();

    boolean isIPDirect();

    boolean isIpv6FailRetry();

    DnsInterceptor getCustomDnsInterceptor();

    IDevModeProcessor getDevModeProcessor();

    IDnsConfigProvider getDnsConfigProvider();

    INetStateProcessor getNetStateProcessor();

    default int getWebSocketDnsMode() {
        return 8;
    }

    /**
     * HappyEyeballsConfig reads this value to choose between FastConnectivityChecker (true) and
     * NormalConnectivityChecker (false).
     */
    default boolean useFastConnectivityChecker() {
        return true;
    }
}
