/*
 * Supplies a FuncConfig in which every feature switch is off and every component getter returns
 * null, so callers get a complete configuration without writing their own. The fixed values are a
 * DNS mode of 8 and empty strings for the app version, channel and secret key. getWebSocketDnsMode
 * and useFastConnectivityChecker are not overridden here, so they keep the interface defaults.
 */
package cn.syvofen.support.base.net.func;

import cn.syvofen.support.base.net.dns.DnsInterceptor;
import cn.syvofen.support.base.net.dns.IDnsConfigProvider;
import cn.syvofen.support.base.net.okhttp3.interceptor.ExceptionInterceptor;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;

import java.util.Map;

public class DefaultFuncConfig implements FuncConfig {
    @Override
    public boolean isNetReuseEnable() {
        return false;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getSecretKey() {
        return "";
    }

    @Override
    public int getDnsMode() {
        return 8;
    }

    /**
     * Null means no exception interceptor is supplied, and code that reads this config has to
     * allow for that, as it does for every other component getter in this class.
     */
    @Override
    public ExceptionInterceptor getExceptionInterceptor() {
        return null;
    }

    @Override
    public boolean isForbiddenRequest(String s) {
        return false;
    }

    @Override
    public boolean isNetFlowControlEnable() {
        return false;
    }

    @Override
    public NetFlowControlTag getBaseNetFlowControlTag() {
        return null;
    }

    @Override
    public INetFlowConfigurator getNetFlowConfigurator() {
        return null;
    }

    /**
     * Returns null rather than an empty map, and isAddHeader below returns false.
     */
    @Override
    public Map<String, String> getAddHeader(BaseHttpRequest baseHttpRequest) {
        return null;
    }

    @Override
    public boolean isAddHeader() {
        return false;
    }


    @Override
    public boolean isTrustAll() {
        return false;
    }

    @Override
    public boolean isIgnoreVerifyIp() {
        return false;
    }

    @Override
    public boolean isIPDirect() {
        return false;
    }

    @Override
    public boolean isIpv6FailRetry() {
        return false;
    }

    @Override
    public DnsInterceptor getCustomDnsInterceptor() {
        return null;
    }

    @Override
    public IDevModeProcessor getDevModeProcessor() {
        return null;
    }

    @Override
    public IDnsConfigProvider getDnsConfigProvider() {
        return null;
    }

    @Override
    public INetStateProcessor getNetStateProcessor() {
        return null;
    }

}
