/*
 * Derives the WebSocket settings from the default connection config. It raises the retry count to
 * 10, copies the settings into a WebSocketConfig, and adds a retry-interval table in seconds, a
 * ping interval of 1000 and the ignore-certificate flag taken from the global trustAll setting.
 * Each call builds a fresh object.
 */
package cn.syvofen.support.base.net.bean;

import cn.syvofen.support.base.net.InternalGlobal;

import java.util.concurrent.TimeUnit;

/***ForDex Class*********************************************
 * 默认的WebSocket配置工厂
 ***********************************************************/
public class DefaultWebSocketConfigFactory extends DefaultConnectionConfigFactory {

    //重试次数
    private static final int RETRY_COUNT = 10;
    //递增的时间间隔 单位:s
    private static final int[] RETRY_INTERVAL_ARRAY = {2, 2, 2, 4, 8, 16, 32, 32, 32, 32};
    //发送心跳包间隔
    private static final int PING_INTERVAL = 1000;

    @Override
    public ConnectionConfig getConnectionConfig() {
        ConnectionConfig connectionConfig = super.getConnectionConfig();
        connectionConfig.setRetryConnectCount(RETRY_COUNT);
        WebSocketConfig socketConfig = new WebSocketConfig(connectionConfig);
        // Ten entries, matching RETRY_COUNT: 2, 2, 2, 4, 8, 16 seconds, then held at 32 for the
        // last four.
        socketConfig.setRetryIntervalArray(RETRY_INTERVAL_ARRAY, TimeUnit.SECONDS);
        socketConfig.setPingInterval(PING_INTERVAL);
        socketConfig.setIgnoreCert(InternalGlobal.getFuncConfig().isTrustAll());

        return socketConfig;
    }

    public WebSocketConfig getWebSocketConfig() {
        // The cast holds because getConnectionConfig here always returns a WebSocketConfig; a
        // subclass override that returns a plain ConnectionConfig would make this throw
        // ClassCastException.
        return (WebSocketConfig)getConnectionConfig();
    }

}
