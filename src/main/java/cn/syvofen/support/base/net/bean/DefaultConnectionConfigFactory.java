/*
 * Builds a new ConnectionConfig on every call and restates the defaults explicitly: 15000 for each
 * timeout, no retries, DNS interception on with domain type 0, callbacks off the UI thread and
 * redirects followed. The proxy selector comes from DefaultProxyHelper, the only setting that
 * differs from the bare field defaults. Callers can therefore change the returned object without
 * affecting later calls.
 */
package cn.syvofen.support.base.net.bean;

import cn.syvofen.support.base.net.okhttp3.helper.DefaultProxyHelper;

/***ForDex Class*********************************************
 * 默认的Connection配置工厂
 ***********************************************************/
public class DefaultConnectionConfigFactory extends BaseConnectionConfigFactory {

    @Override
    public ConnectionConfig getConnectionConfig() {
        ConnectionConfig connectionConfig = new ConnectionConfig();

        connectionConfig.setConnectTimeout(15 * 1000);
        connectionConfig.setReadTimeout(15 * 1000);
        connectionConfig.setWriteTimeout(15 * 1000);

        connectionConfig.setRetryConnectCount(0);

        connectionConfig.setDoDnsIntercept(true);
        connectionConfig.setInterceptDomainType(0);
        connectionConfig.setDoCallbackOnUIThread(false);
        connectionConfig.setHandleRedirects(true);
        connectionConfig.setProxySelector(DefaultProxyHelper.getDefaultProxySelector());

        return connectionConfig;
    }

}
